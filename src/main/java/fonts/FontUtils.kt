package fonts

import android.content.Context
import android.graphics.Typeface

/** The typeface of the custom text widgets' fontType attribute: 1 is bold, anything else regular. */
object FontUtils {
    @JvmStatic
    fun getTypeface(context: Context, type: Int): Typeface {
        return if (type == Typeface.BOLD) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}

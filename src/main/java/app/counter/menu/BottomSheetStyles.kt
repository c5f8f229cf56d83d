/*
 * Gives a BottomSheetDialog's window a two-layer background: an empty drawable, then a rectangle
 * in the app's background color pushed down by the display height read from the window's display
 * metrics.
 */
package app.counter.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.view.Window
import androidx.core.content.ContextCompat
import com.lanvevan.counter.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetStyles {

    @JvmStatic
    fun applyBackground(context: Context, dialog: BottomSheetDialog) {
        // Without a window there is nothing to style, so the method leaves the dialog unchanged.
        val window: Window = dialog.window ?: return
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // This unstyled drawable fills index 0, so the colored sheet is index 1, the index that
        // the inset below uses.
        val placeholder = GradientDrawable()
        val sheetBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.background))
        }

        // The colored layer starts one full display height below the top
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(placeholder, sheetBackground))
        layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
    }
}

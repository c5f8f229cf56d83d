package app.adapters

import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout

object ViewBindingAdapters {

    /** Shows the message as the field's error; null or "" clears it (the models clear errors with ""). */
    @JvmStatic
    fun setError(layout: TextInputLayout, message: String?) {
        layout.error = if (TextUtils.isEmpty(message)) null else message
    }
}

/*
 * Callers fill params and then call show. show inflates custom_dialog, wraps it in an AlertDialog
 * and binds both to a DialogViewModel.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding2.DialogBinding
import com.lanvevan.counter.R

/** Builds and shows the custom confirm dialog from params. */
class DialogBuilder {
    @JvmField
    val params = DialogParams()

    fun show(context: Context) {
        val binding = DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(context), R.layout.custom_dialog, null, false
        )
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        // DialogViewModel reads params once while it is built, so later changes to params do not
        // reach a dialog that is already shown.
        binding.setState(DialogViewModel(params, dialog))
        dialog.show()
    }
}

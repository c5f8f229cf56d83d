package app.backup

import android.app.Dialog
import android.view.View

/** Closes the dialog or sheet it was given. */
class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

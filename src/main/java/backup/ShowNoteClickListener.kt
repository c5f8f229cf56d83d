/*
 * Shows a note naming the expected backup file prefix. Its OK button hands off to
 * PickFileDialogListener, which opens the file picker.
 */
package backup

import android.view.View
import com.lanvevan.counter.view.backup.BackupFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShowNoteClickListener(private val fragment: BackupFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val alertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
        alertDialogBuilder.setTitle("Note")
        alertDialogBuilder.setMessage("Please select backup file generated from myCounter system\n\"myCounter_backup_\"")
        alertDialogBuilder.setPositiveButton("OK", PickFileDialogListener(fragment))
        alertDialogBuilder.show()
    }


}

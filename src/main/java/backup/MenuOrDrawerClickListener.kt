/*
 * Opens one of two menus from a button, chosen by mode: the backup screen's popup menu or the main
 * screen's side drawer.
 */
package backup

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import app.counter.menu.MenuItemListener
import app.counter.menu.PopupDismissAction
import com.lanvevan.counter.R
import com.lanvevan.counter.view.backup.BackupFragment
import com.lanvevan.counter.view.main.MainActivity

/**
 * Mode 0 needs a BackupFragment target and any other mode a MainActivity. The wrong type throws
 * ClassCastException.
 */
class MenuOrDrawerClickListener(private val mode: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any mode other than 0, negative values included, opens the drawer.
        when (mode) {
            0 -> {
                val fragment = target as BackupFragment
                val handler = BackupFragment.MenuItemClickListener(fragment)
                val dismissAction = BackupFragment.PopupMenuCallback
                // Anchored to the tapped view, so the menu opens next to the button.
                val popup = PopupMenu(view.context, view)
                popup.menuInflater.inflate(R.menu.google_drive_menu, popup.menu)
                // Item taps go to the fragment's MenuItemClickListener and the dismissal to
                // BackupFragment.PopupMenuCallback, each wrapped so PopupMenu can call it.
                popup.setOnMenuItemClickListener(MenuItemListener(handler))
                popup.setOnDismissListener(PopupDismissAction(dismissAction))
                popup.show()
            }

            else -> {
                val activity = target as MainActivity
                // END is the right side in left-to-right layouts.
                activity.binding.drawer.openDrawer(GravityCompat.END)
            }
        }
    }

}

/*
 * Forwards popup dismiss events to the given function along with the menu.
 */
package app.counter.menu

import androidx.appcompat.widget.PopupMenu

class PopupDismissAction(
    private val target: (PopupMenu) -> Unit,
) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        target.invoke(menu)
    }
}

/*
 * Popup-menu callback that ignores the menu it is given.
 */
package app.history

import androidx.appcompat.widget.PopupMenu

object EmptyPopupMenuListener : (PopupMenu) -> Unit {
    override fun invoke(popupMenu: PopupMenu) {}
}

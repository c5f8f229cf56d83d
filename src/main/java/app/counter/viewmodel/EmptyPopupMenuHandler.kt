/*
 * A popup menu handler that does nothing with the menu it receives.
 */
package app.counter.viewmodel

import androidx.appcompat.widget.PopupMenu

object EmptyPopupMenuHandler : (PopupMenu) -> Unit {

    override fun invoke(popupMenu: PopupMenu) {

    }
}

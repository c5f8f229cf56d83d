package app.counter.menu

import androidx.appcompat.widget.PopupMenu

class PopupDismissAction(
    private val target: Any,
) : PopupMenu.OnDismissListener {

    /**
     * Here target must be a (PopupMenu) -> Unit, or the cast throws ClassCastException.
     */
    override fun onDismiss(menu: PopupMenu) {
        (target as (PopupMenu) -> Unit).invoke(menu)
    }
}

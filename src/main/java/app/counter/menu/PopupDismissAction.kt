package app.counter.menu

import androidx.appcompat.widget.PopupMenu
import app.scheduling.MenuModel
import app.sync.ActionGuard

class PopupDismissAction(
    private val target: Any,
) : ActionGuard.Action<Any?>, PopupMenu.OnDismissListener {

    /**
     * Here target must be a (PopupMenu) -> Unit, or the cast throws ClassCastException.
     */
    override fun onDismiss(menu: PopupMenu) {
        (target as (PopupMenu) -> Unit).invoke(menu)
    }

    /**
     * Here target must instead be a MenuModel; every item is handled with 1, and the result is
     * always null.
     */
    override fun execute(): Any? {
        target.let {
            val model = it as MenuModel
            model.source.items().forEach { item ->
                model.handler.handle(item,1)
            }
        }
        return null
    }
}

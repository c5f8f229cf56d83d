/*
 * Adapts a Kotlin function into a PopupMenu click listener that calls it with each non-null
 * clicked item and reports the click as handled.
 */
package app.counter.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Function1<MenuItem, Unit> listener;

    public MenuItemListener(Function1<? super MenuItem, Unit> callback) {
        this.listener = (Function1<MenuItem, Unit>) callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is reported as unhandled, and the callback is not invoked.
        if (menuItem == null) {
            return false;
        }
        this.listener.invoke(menuItem);
        return true;
    }
}

package app.counter.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * Forwards popup menu clicks to the callback.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final i9.l_2<MenuItem, x8.j_2> listener;

    public MenuItemListener(i9.l_2<? super MenuItem, x8.j_2> callback) {
        this.listener = (i9.l_2<MenuItem, x8.j_2>) callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is not consumed and the callback is skipped.
        if (menuItem == null) {
            return false;
        }
        this.listener.invoke(menuItem);
        return true;
    }
}

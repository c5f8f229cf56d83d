package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of history_header_item, a row with no data.
 */
public abstract class HistoryHeaderItemBinding extends ViewDataBinding {
    public HistoryHeaderItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

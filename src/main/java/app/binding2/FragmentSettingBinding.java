/*
 * Abstract base binding that exposes the settings screen's list and toolbar as final fields and
 * declares toolbarItem as its one bindable variable. The implementing subclass decides how setting
 * that variable triggers a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import setting.SettingToolbarItem;

/**
 * Holds the list and toolbar views. FragmentSettingBindingImpl implements setToolbarItem.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Writing this field directly sets no dirty bit and requests no rebind, so callers should go
     * through setToolbarItem.
     */
    @Bindable
    public SettingToolbarItem toolbarItem;

    public abstract void setToolbarItem(@Nullable SettingToolbarItem toolbarItem);

    public FragmentSettingBinding(Object _bindingComponent, View _root, RecyclerView listView, MaterialToolbar toolbar) {
        // Reserves one observable field slot, which the implementation uses for toolbarItem.entry.
        super(_bindingComponent, _root, 1);
        this.listView = listView;
        this.toolbar = toolbar;
    }
}

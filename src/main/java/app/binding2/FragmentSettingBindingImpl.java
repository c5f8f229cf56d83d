/*
 * Binds a screen with a RecyclerView and a toolbar under a CoordinatorLayout root. The
 * ToolbarEntry held in an observable field of a SettingToolbarItem is pushed to the RecyclerView
 * through ToolbarBindingAdapter.bindEntry. Setting the item raises 0x2, a change of its entry
 * field raises 0x1, and invalidateAll raises 0x4. On any of these, executeBindings re-registers
 * the field and rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.counter.R;
import com.google.android.material.appbar.MaterialToolbar;

import adapters.ToolbarBindingAdapter;
import listing.ToolbarEntry;
import setting.SettingToolbarItem;

@SuppressWarnings("unchecked")
public final class FragmentSettingBindingImpl extends FragmentSettingBinding {
    @Nullable
    public static final SparseIntArray idToIndexMap;

    static {

        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(R.id.toolbar, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentSettingBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The 3 slots are: 0 the root, 1 the RecyclerView exposed as listView, and 2 the toolbar
        // placed by idToIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idToIndexMap));
    }

    private FragmentSettingBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (RecyclerView) bindings[1], (MaterialToolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; other ids return false and leave the item unchanged.
        if (2 == variableId) {
            setToolbarItem((SettingToolbarItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarItem(@Nullable final SettingToolbarItem toolbarItem) {
        this.toolbarItem = toolbarItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the registration that executeBindings makes for toolbarItem.entry.
                return onChangeToolbarItemEntry((ObservableField<ToolbarEntry>) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-value change of entry, such as ObservableField.set sends, sets 0x1 and returns true
     * so a rebind follows. Other field ids return false.
     */
    private boolean onChangeToolbarItemEntry(final ObservableField<ToolbarEntry> toolbarItemEntry, final int fieldId) {
        boolean result = true;
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarEntry toolbarItemEntryGet = null;
        ObservableField<ToolbarEntry> toolbarItemEntry = null;
        // toolbarItem is read once. If setToolbarItem runs during this pass, its 0x2 is raised
        // after the clearing above and causes another pass.
        SettingToolbarItem toolbarItem = this.toolbarItem;
        if ((dirtyFlags & 0x7L) != 0) {


            if (toolbarItem != null) {

                toolbarItemEntry = toolbarItem.entry;
            }
            // Registering under id 0 moves the listener to the current item's entry field, or
            // drops it when the item is null, so an earlier item's field no longer triggers
            // rebinds.
            updateRegistration(0, toolbarItemEntry);


            if (toolbarItemEntry != null) {
                toolbarItemEntryGet = toolbarItemEntry.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // bindEntry is called even when the item, the field or its value is null, and in those
            // cases it receives null.
            ToolbarBindingAdapter.bindEntry(this.listView, toolbarItemEntryGet);
        }
    }

}

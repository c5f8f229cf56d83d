/*
 * Finds the backup screen's views by id, hands them to the base binding and runs an update cycle
 * that binds no data. The dirty flags only record whether a rebind is pending, and executeBindings
 * clears them without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class BackupFragmentBindingImpl extends BackupFragmentBinding {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single value 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.options, 2);
        sViewIds.put(R.id.backupUpload, 3);
        sViewIds.put(R.id.tabs, 4);
        // The id viewpager fills the viewPager field, and saveBackup and restoreBackup at
        // positions 8 and 9 fill saveButton and restoreButton.
        sViewIds.put(R.id.viewpager, 5);
        sViewIds.put(R.id.bottomCard, 6);
        sViewIds.put(R.id.title, 7);
        sViewIds.put(R.id.saveBackup, 8);
        sViewIds.put(R.id.restoreBackup, 9);
    }

    public BackupFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // The views are mapped once and shared with the base binding
    private BackupFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (CustomImageView) bindings[3],
                (CoordinatorLayout) bindings[0],
                (CustomImageView) bindings[2],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[8],
                (TabLayout) bindings[4],
                (Toolbar) bindings[1],
                (ViewPager) bindings[5]);
        MaterialCardView bottomCard = (MaterialCardView) bindings[6];
        CustomTextView title = (CustomTextView) bindings[7];
        // Clears the binding tag on the root view before setRootTag stores this binding on it.
        this.coordinator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables or observed fields are bound, so executing only resets the flags, after
            // which hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is accepted and returns true, but the value is not kept.
        if (2 == variableId) {
            return true;
        }
        return false;
    }
}

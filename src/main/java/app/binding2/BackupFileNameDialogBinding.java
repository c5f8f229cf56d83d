/*
 * Maps the sheet's root and its three child views and hands the children to the base class. There
 * are no variables and no observed fields. setVariable rejects every id, and a binding pass only
 * clears the single dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;

/** The backup file-name sheet: binds nothing, only maps the submit button, the name field and the close icon. */
public final class BackupFileNameDialogBinding extends BackupFileNameDialogBaseBinding {
    /**
     * Maps each view id to a binding slot so mapBindings can place those views in slots 1 to 3;
     * slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.fileNameInput, 2);
        sViewsWithIds.put(R.id.backupButton, 3);
    }

    public long dirtyFlags = -1L;

    public BackupFileNameDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BackupFileNameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Slot 3 is the submit button, slot 2 the
        // input field and slot 1 the icon.
        super(bindingComponent, root, (MaterialButton) bindings[3], (CustomEditText) bindings[2], (CustomImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false rejects every id, so nothing a caller passes is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit makes hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }
}

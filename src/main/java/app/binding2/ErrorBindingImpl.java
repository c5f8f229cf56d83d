/*
 * Concrete error-layout binding that finds its views once in the constructor and then never
 * updates them. invalidateAll sets a dirty bit and executeBindings clears it with no view work in
 * between, so the layout shows whatever its XML defines.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class ErrorBindingImpl extends ErrorBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views 1 to 4 are found into the bindings array but not kept; only index 5, the go view,
    // becomes goButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noInternet, 1);
    sViewsWithIds.put(R.id.whoops, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.go, 5);
  }
  public long mDirtyFlags = -1L;

  public ErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomTextView) bindings[5]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable exists here; the value is dropped for any id.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does, which makes hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}

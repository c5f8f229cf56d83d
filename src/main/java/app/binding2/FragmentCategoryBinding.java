/*
 * Binds the category screen's layout to an ActionBarModel that handles the add button's clicks.
 * The public constructor finds the views, casts them into the base binding's fields, clears their
 * tags and marks everything dirty. setViewModel stores the model, sets its dirty bit and asks for
 * a rebind. executeBindings then takes and clears the flags under the lock and sets the model as
 * the add button's click listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lanvevan.counter.R;

import app.ui.category.ActionBarModel;

/**
 * fragment_category: 0 root, 1 the add button (click = viewModel); ids recyclerView (2) and
 * toolbar (3). Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public final class FragmentCategoryBinding extends FragmentCategoryBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  public long dirtyFlags = -1;

  public FragmentCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills 4 slots: slots 0 and 1 come from tagged views, and slots 2 and 3 are found
    // by id through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[1], (RecyclerView) bindings[2], (MaterialToolbar) bindings[3]);
    this.addButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Without this call the first executeBindings would see no flags and never attach the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces the bits instead of adding to them; 0x2 alone still matches the
      // 0x3 mask in executeBindings.
      dirtyFlags = 0x2L;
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
    // Only variable id 2 is taken; any other id returns false so the caller knows it was not
    // handled.
    if (2 == variableId) {
      setViewModel((ActionBarModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ActionBarModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionBarModel viewModel = mViewModel;
    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
    // set. A null viewModel passes null and removes the button's listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.addButton.setOnClickListener(viewModel);
    }
  }
}

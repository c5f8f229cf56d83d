/*
 * Extends DrawerBinding, which holds the views and mModel, and binds the title text to the model's
 * currentCompanyName. setModel sets bit 0x2, a change to the registered name field sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock and resets the title for any of them. updateViews lets callers force a full
 * rebind without replacing the model.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.company.select.SelectCompanyRepository;

/**
 * Binds activity_main: the title shows model.currentCompanyName and follows its changes.
 */
public class ActivityMainBinding extends DrawerBinding {

  private long mDirtyFlags = -1L;

  public ActivityMainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: slot 0 is the DrawerLayout, and slots 1 to 3 are the two image views and the
    // text view, passed in the order the parent constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomImageView) bindings[1], (CustomTextView) bindings[2],
        (DrawerLayout) bindings[0], (CustomImageView) bindings[3]);
    backIcon.setTag(null);
    drawer.setTag(null);
    menuIcon.setTag(null);
    title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit and replaces any leftover bits.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 2) {
      setModel((SelectCompanyRepository) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable SelectCompanyRepository model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void updateViews() {
    // Going through invalidateAll re-reads the name even when the model and field are unchanged.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets changes made during the pass mark the next one.
      mDirtyFlags = 0;
    }
    SelectCompanyRepository model = mModel;
    String name = null;
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField<String> currentCompanyName = model != null ? model.getCurrentCompanyName() : null;
      // Slot 0 follows the current model's name field. With no model the slot is unregistered, so
      // the old model's changes stop reaching this binding.
      updateRegistration(0, currentCompanyName);
      if (currentCompanyName != null) {
        name = currentCompanyName.get();
      }
      // With no model, or a null field, the title is set from a null string.
      TextViewBindingAdapter.setText(title, name);
    }
  }
}

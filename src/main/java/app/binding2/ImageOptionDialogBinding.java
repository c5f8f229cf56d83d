/*
 * Binds a two-panel dialog layout to a PresenterModel by attaching a click listener to each panel.
 * Setting the presenter marks bit 0x1 and requests a rebind. executeBindings then clears the flags
 * under the lock and, when a presenter is present, points the two cached handlers at it; otherwise
 * it removes both listeners. No fields are registered, and onFieldChange reports no change.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presenter.PresenterModel;

public final class ImageOptionDialogBinding extends TwoPanelBinding {

  public long dirtyFlags = -1;

  /**
   * Both handlers are created on the first pass that has a presenter and are reused afterwards;
   * only their value is updated.
   */
  public RightClickHandler rightHandler;

  public LeftClickHandler leftHandler;

  public ImageOptionDialogBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 the root ConstraintLayout, 1 the left panel and 2 the right panel; no id-only
    // views are mapped.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ImageOptionDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
    this.leftPanel.setTag(null);
    this.rightPanel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 makes the first pass set the listeners even before a presenter exists, which leaves
      // both panels with null listeners.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Id 2 is the presenter; any other id returns false.
      if (2 == variableId) {
        this.mPresenter = (PresenterModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so every call reports no change.
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PresenterModel presenter = mPresenter;
    RightClickHandler rightClickHandler;
    LeftClickHandler leftClickHandler;

    // 0x3 is the union of the presenter bit and the full-refresh bit; building listeners also
    // needs a non-null presenter.
    if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
        rightClickHandler = rightHandler;
        if (rightClickHandler == null) {
            rightClickHandler = new RightClickHandler();
            rightHandler = rightClickHandler;
        }
        rightClickHandler.value = presenter;
        leftClickHandler = leftHandler;
        if (leftClickHandler == null) {
            leftClickHandler = new LeftClickHandler();
            leftHandler = leftClickHandler;
        }
        leftClickHandler.value = presenter;
    } else {
        rightClickHandler = null;
        leftClickHandler = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.leftPanel.setOnClickListener(leftClickHandler);
        this.rightPanel.setOnClickListener(rightClickHandler);
    }
  }

  public static final class RightClickHandler implements View.OnClickListener {

    /**
     * Assigned in executeBindings before the handler is attached.
     */
    public PresenterModel value;

    // Checks the presenter for null and then always fails with a NullPointerException
    @Override
    public final void onClick(View view) {
      value.getClass();
      throw null;
    }
  }

  public static final class LeftClickHandler implements View.OnClickListener {

    /**
     * Assigned in executeBindings before the handler is attached.
     */
    public PresenterModel value;

    // Checks the presenter for null and then always fails with a NullPointerException
    @Override
    public final void onClick(View view) {
      value.getClass();
      throw null;
    }
  }
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}

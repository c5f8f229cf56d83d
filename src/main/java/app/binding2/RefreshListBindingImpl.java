/*
 * Binds a RefreshViewModel to a list screen: its isLoading and isError observables switch the
 * progress bar and retry button between VISIBLE and GONE, and its emptyState item is handed to an
 * included empty_error_layout binding. setState and the two field callbacks only mark bits in
 * mDirtyFlags; executeBindings reads the marked values, updates the matching views, then runs the
 * included binding's own pass. Invalidation, pending checks and the lifecycle owner are forwarded
 * to that included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drive.RefreshViewModel;
import app.state.ItemViewModel;

import com.lanvevan.counter.R;
import com.google.android.material.button.MaterialButton;

public final class RefreshListBindingImpl extends RefreshListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The empty_error_layout include sits inside the LinearLayout at index 1 and its binding fills
    // slot 4.
    sIncludes.setIncludes(1, 
      new String[] {"empty_error_layout"},
      new int[] {4},
      new int[] {R.layout.empty_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeToRefresh, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  public long mDirtyFlags = -1L;

  @Nullable
  public final EmptyErrorLayoutBaseBinding errorStateInclude;

  @NonNull
  public final ProgressBar progressBar;

  public RefreshListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: 0 root, 1 LinearLayout, 2 retry button, 3 progress bar, 4 included binding, 5
    // swipe layout, 6 recycler view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[6], (MaterialButton) bindings[2], (SwipeRefreshLayout) bindings[5]);

    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);

    this.errorStateInclude = (EmptyErrorLayoutBaseBinding) bindings[4];

    // Makes this binding the container of the include, so the include's rebind requests are routed
    // through this one.
    setContainedBinding(this.errorStateInclude);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);

    this.retryButton.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidates the include too, so a full refresh also redraws the nested layout.
    errorStateInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports work pending in the include, which executeBindings flushes at its end.
    if (errorStateInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if(2 == variableId) {
      setState((RefreshViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setState(@Nullable RefreshViewModel state) {
    this.mState = state;
    synchronized(this) {
      // 0x4 sits in all three masks 0xc, 0xd and 0xe, so a new model refreshes the empty state and
      // both visibilities.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so both bindings observe under one lifecycle.
    errorStateInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStateIsLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeStateIsError((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateIsLoading(ObservableBoolean stateIsLoading, int fieldId) {
    // fieldId 0 is the whole-value notification ObservableBoolean sends on set; returning true
    // schedules a rebind that bit 0x1 limits to the progress bar.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateIsError(ObservableBoolean stateIsError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so changes during the pass set new bits for a later
      // pass.
      mDirtyFlags = 0;
    }
    ObservableBoolean stateIsError = null;
    int progressVisibility = 0;
    ObservableBoolean stateIsLoading = null;
    ItemViewModel stateEmptyState = null;
    int retryVisibility = 0;
    RefreshViewModel state = this.mState;
    boolean stateIsErrorGet = false;
    boolean stateIsLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // emptyState is a plain field with no registration, so it is re-read only when the
            // model is replaced (0x4) or on a full invalidation (0x8); changing it in place shows
            // nothing until setState runs again.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (state != null) {
                        // read state.emptyState
                        stateEmptyState = state.emptyState;
                    }


            }
            // Example: isLoading.set(true) gives dirtyFlags 0x1; 0xc & 0x1 and 0xe & 0x1 are both
            // 0, so only this block and the progress-bar update run, making the bar VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                if (state != null) {
                    // read state.isLoading
                    stateIsLoading = state.isLoading;
                }
                // Redone on each read so the listener moves to the current model's field, or is
                // dropped when state is null.
                updateRegistration(0, stateIsLoading);
                if (stateIsLoading != null) {
                    // read state.isLoading.get()
                    stateIsLoadingGet = stateIsLoading.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(stateIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read state.isLoading.get() ? View.VISIBLE : View.GONE
                progressVisibility = ((stateIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // With state null, stateIsErrorGet stays false, so the retry button ends up GONE; the
            // progress bar follows the same rule above.
            if ((dirtyFlags & 0xeL) != 0) {
                if (state != null) {
                    // read state.isError
                    stateIsError = state.isError;
                }
                updateRegistration(1, stateIsError);
                if (stateIsError != null) {
                    // read state.isError.get()
                    stateIsErrorGet = stateIsError.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(stateIsErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read state.isError.get() ? View.VISIBLE : View.GONE
                retryVisibility = ((stateIsErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorStateInclude.setDetailItem(stateEmptyState);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.retryButton.setVisibility(retryVisibility);
        }
        // Runs after setDetailItem so the include binds the new item in this same pass rather than
        // in a later one.
        executeBindingsOn(errorStateInclude);
    }
}

/*
 * Binds a DialogViewModel to a dialog layout: four ObservableFields on the model feed the image,
 * title, message text and confirm-button label, and two reusable click listeners route taps to the
 * model's dialog and callback. setState and onFieldChange only set bits in mDirtyFlags and ask for
 * a rebind; executeBindings later takes and clears those bits and touches just the views whose
 * bits are set. Each branch that reads a field also redoes its registration, so listeners follow
 * whichever model is current.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapter;
import app.dialog.DialogViewModel;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 image, 0x2 subtitle, 0x4 positiveButtonText, 0x8 title, 0x10 the state variable,
 * 0x20 a full invalidation.
 */
public final class DialogBindingImpl extends DialogBinding {

  /**
   * imageLayout is found into slot 6 of the bindings array but is not kept as a field here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
   * narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Created on the first bind with a non-null state and then reused, with only its state reference
   * swapped.
   */
  public CancelListener cancelListener;

  public ConfirmListener confirmListener;

  static {
    sViewsWithIds.put(R.id.imageLayout, 6);
  }

  public DialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: 0 root layout, 1 image, 2 message text, 3 title, 4 cancel button, 5 confirm
    // button, 6 imageLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[5], (CustomImageView) bindings[1], (CustomTextView) bindings[3]);

    // Each captured view has its binding tag cleared; setRootTag then marks the root as belonging
    // to this binding.
    this.confirmButton.setTag(null);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);

    this.messageText = (CustomTextView) bindings[2];
    this.messageText.setTag(null);

    this.cancelButton = (MaterialButton) bindings[4];
    this.cancelButton.setTag(null);

    this.title.setTag(null);

    setRootTag(root);
    // Schedules a first pass over every view so they show the model before any field changes.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough because 0x20 is part of every mask executeBindings
      // tests, so all views refresh.
      mDirtyFlags = 0x20L;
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
    boolean variableSet = true;
    // Id 2 is the only variable this binding handles and is the id setState passes to
    // notifyPropertyChanged; any other id is reported as not set.
    if(2 == variableId) {
      setState((DialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setState(@Nullable DialogViewModel state) {
    this.mState = state;
    synchronized(this) {
      // 0x10 belongs to every mask, so a new model re-reads all four fields and reattaches both
      // listeners.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These local ids match the updateRegistration calls: 0 image, 1 subtitle, 2
        // positiveButtonText, 3 title.
        return onChangeStateImage((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeStateSubtitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeStatePositiveButtonText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeStateTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateImage(ObservableField<Integer> stateImage, int fieldId) {
    // fieldId 0 is the whole-value notification an ObservableField sends on set; returning true
    // makes the base class schedule a rebind, and the 0x1 bit limits that rebind to the image.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateSubtitle(ObservableField<String> stateSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatePositiveButtonText(ObservableField<String> statePositiveButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateTitle(ObservableField<String> stateTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
      // and earns another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String statePositiveButtonTextGet = null;
    ObservableField<String> stateSubtitle = null;
    ObservableField<String> stateTitle = null;
    String stateSubtitleGet = null;
    CancelListener cancelClick = null;
    DialogViewModel state = this.mState;
    String stateTitleGet = null;
    ConfirmListener confirmClick = null;
    Integer stateImageGet = null;
    ObservableField<Integer> stateImage = null;
    ObservableField<String> statePositiveButtonText = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (state != null) {
                    // read state.image
                    stateImage = state.image;
                }
                // Called even when stateImage is null, which drops the listener left on the
                // previous model's field.
                updateRegistration(0, stateImage);
                if (stateImage != null) {
                    // read state.image.get()
                    stateImageGet = stateImage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (state != null) {
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
                updateRegistration(1, stateSubtitle);
                if (stateSubtitle != null) {
                    // read state.subtitle.get()
                    stateSubtitleGet = stateSubtitle.get();
                }
            }

                // Listeners are filled in only when state is non-null; otherwise cancelClick and
                // confirmClick stay null and both buttons get a null listener below, so an
                // attached listener never holds a null state.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (state != null) {
                        if (cancelListener == null) {
                            cancelListener = new CancelListener();
                        }
                        cancelClick = cancelListener;
                        cancelClick.state = state;

                        if (confirmListener == null) {
                            confirmListener = new ConfirmListener();
                        }
                        confirmClick = confirmListener;
                        confirmClick.state = state;

                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {
                if (state != null) {
                    // read state.positiveButtonText
                    statePositiveButtonText = state.positiveButtonText;
                }
                updateRegistration(2, statePositiveButtonText);
                if (statePositiveButtonText != null) {
                    // read state.positiveButtonText.get()
                    statePositiveButtonTextGet = statePositiveButtonText.get();
                }
            }
            // Example: state.title.set(...) sets only 0x8; of the masks 0x31, 0x32, 0x30, 0x34 and
            // 0x38 only 0x38 matches, so the title text is the only view set.
            if ((dirtyFlags & 0x38L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
                updateRegistration(3, stateTitle);
                if (stateTitle != null) {
                    // read state.title.get()
                    stateTitleGet = stateTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only for 0x10 or 0x20, because the listeners' target depends on which model is
            // bound, not on any field value.
            this.confirmButton.setOnClickListener(confirmClick);
            this.cancelButton.setOnClickListener(cancelClick);
        }
        // With a null state or a null field the read value stays null and that null is what the
        // setter receives.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, statePositiveButtonTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageBindingAdapter.setImage(this.image, stateImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, stateSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.title, stateTitleGet);
        }
    }
    // Listener Stub Implementations
    public static final class CancelListener implements View.OnClickListener{
        /**
         * Set by executeBindings to the bound model each time state is re-read.
         */
        public DialogViewModel state;

        @Override
        public final void onClick(View view) {
            // dismiss is called on the model's dialog before callback.cancel, so cancel runs after
            // the dismissal has been requested.
            state.dialog.dismiss();
            state.callback.cancel();
        }
    }
    public static final class ConfirmListener implements View.OnClickListener{
        public DialogViewModel state;

        @Override
        public final void onClick(View view) {
            state.dialog.dismiss();
            // Same order as the cancel path: dismiss first, then callback.onConfirm.
            state.callback.onConfirm();
        }
    }
}

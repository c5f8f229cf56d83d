/*
 * Binds an edit form for a CompanyEditModel: three text inputs, an input layout that carries the
 * name error, and save and delete buttons. Setting formData, or a change in any of its four
 * ObservableField values, ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those flags under the lock, re-registers the observed fields whose bits are
 * set, and pushes only the affected values into the views. Edits flow back the other way through
 * three InverseBindingListener watchers, each copying one input's text into its matching field.
 * The save handler checks the name before submitting an update task to a shared executor, and the
 * delete handler opens a confirmation dialog.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.counter.R;
import com.lanvevan.counter.room.entity.Company;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.company.edit.CompanyEditModel;
import app.company.edit.CompanyEditViewModel;
import app.company.edit.DeleteConfirmListener;
import app.core.AppExecutors;
import app.dialog.DialogBuilder;
import app.dialog.DialogParams;
import app.adapters.ViewBindingAdapters;

public final class CounterRegisterFormBinding extends EditFormBinding {

  /**
   * Maps ids of the views that have no binding expressions to their indexes in the array returned
   * by mapBindings; indexes 7 and 11 become the toolbar and list handed to the parent.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.mobileNumber, 9);
    sViewsWithIds.put(R.id.emptyView, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.bottomLayout, 12);
  }

  @NonNull
  public final CustomEditText ownerNameInput;

  /**
   * Bit set of pending updates; every method here reads or changes it inside synchronized(this).
   * The bit meanings are in the flag mapping at the end of the class, and the constructor's
   * invalidateAll replaces the initial -1 with 0x40.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final CustomEditText nameInput;

  @NonNull
  public final CustomEditText mobileNumberInput;

  /**
   * Cached listener reused across rebinds: executeBindings creates it the first time formData is
   * non-null and afterwards only repoints its value field.
   */
  public DeleteClickHandler deleteHandler;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Cached the same way as deleteHandler, so the save button keeps one listener object across
   * rebinds.
   */
  public SaveClickHandler saveHandler;

  public CounterRegisterFormBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Thirteen slots: 0 root, 1 inputLayout, 2 nameInput, 3 ownerNameInput, 4 mobileNumberInput, 5
    // saveButton, 6 deleteButton, then the id-only views.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private CounterRegisterFormBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The parent stores these as inputLayout, list and toolbar; list is the view registered under
    // R.id.recyclerView.
    super(bindingComponent, root, (TextInputLayout) bindings[1], (RecyclerView) bindings[11], (MaterialToolbar) bindings[7]);
    // Tagged views have their binding tags cleared after mapping, and the root receives this
    // binding's own tag through setRootTag.
    this.inputLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.ownerNameInput = (CustomEditText) bindings[3];
    this.ownerNameInput.setTag(null);
    this.nameInput = (CustomEditText) bindings[2];
    this.nameInput.setTag(null);
    this.mobileNumberInput = (CustomEditText) bindings[4];
    this.mobileNumberInput.setTag(null);
    this.saveButton = (MaterialButton) bindings[5];
    this.saveButton.setTag(null);
    this.deleteButton = (MaterialButton) bindings[6];
    this.deleteButton.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the hint and watchers are set even before formData is bound.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing: every mask tested in executeBindings contains 0x40, so this one
      // bit makes the next pass refresh everything.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial 0x40, counts as a pending binding.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Returning true for id 2 tells the caller this layout declares that variable even though
      // nothing is stored; id 1 goes through setFormData, and any other id returns false.
      if (2 == variableId) {
        // The view model variable is accepted but not used by this layout
        CompanyEditViewModel viewModel = (CompanyEditViewModel) variable;
      }
      else if (1 == variableId) {
        setFormData((CompanyEditModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setFormData(@Nullable CompanyEditModel formData) {
    // The new model is stored without touching the old one's listeners; executeBindings moves the
    // field registrations over on the next pass.
    this.mFormData = formData;
    synchronized(this) {
      // Bit 0x20 is part of every field mask and of 0x60, so the next pass re-reads and
      // re-registers all four fields and repoints both click handlers, but does not reset the hint
      // or watchers.
      dirtyFlags |= 0x20L;
    }
    // Notifies observers of this binding under property id 1, the same id setVariable routes to
    // formData.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void updateViews() {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 companyName, 1
    // companyNameError, 2 mobileNumber, 3 ownerName; returning true makes the framework schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeFormDataCompanyName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeFormDataCompanyNameError((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeFormDataMobileNumber((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeFormDataOwnerName((ObservableField<String>) object, fieldId);
    }
    // An unknown slot reports no change, so no rebind follows.
    return false;
  }
  // fieldId 0 means that all properties of the observed field changed
  private boolean onChangeFormDataCompanyName(ObservableField<String> formDataCompanyName, int fieldId) {
    // Any other fieldId leaves the flags untouched and returns false, so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFormDataCompanyNameError(ObservableField<String> formDataCompanyNameError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 later refreshes just the error text on inputLayout.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFormDataMobileNumber(ObservableField<String> formDataMobileNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x4 later refreshes just mobileNumberInput.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFormDataOwnerName(ObservableField<String> formDataOwnerName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x8 later refreshes just ownerNameInput.
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String formDataCompanyNameGet = null;
    String formDataCompanyNameErrorGet = null;
    String formDataMobileNumberGet = null;
    String formDataOwnerNameGet = null;
    // mFormData is read once here, and every step below uses this local copy.
    CompanyEditModel formData = mFormData;
    ObservableField<String> formDataCompanyName = null;
    ObservableField<String> formDataCompanyNameError = null;
    ObservableField<String> formDataMobileNumber = null;
    ObservableField<String> formDataOwnerName = null;
    DeleteClickHandler deleteListener = null;
    SaveClickHandler saveListener = null;

    // 0x6f is the OR of the masks below that read formData (0x61, 0x62, 0x64, 0x68, 0x60), so this
    // block is skipped when none of them is dirty.
    if ((dirtyFlags & 0x6fL) != 0) {
        // Example: typing in nameInput sets companyName, onChangeFormDataCompanyName sets 0x1, and
        // 0x1 & 0x61 is non-zero, so only the name is re-read here and only nameInput is set again
        // below; TextViewBindingAdapter.setText leaves matching text untouched, which keeps this
        // round trip from looping.
        if ((dirtyFlags & 0x61L) != 0) {
                if (formData != null) {
                    formDataCompanyName = formData.companyName;
                }
                // Registering slot 0 with the current field, or with null when there is no
                // formData, moves the listener off a field from an earlier model.
                updateRegistration(0, formDataCompanyName);

                // With no formData or no field, the value stays null and nameInput is given null
                // text below.
                if (formDataCompanyName != null) {
                    formDataCompanyNameGet = formDataCompanyName.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (formData != null) {
                    formDataCompanyNameError = formData.companyNameError;
                }
                updateRegistration(1, formDataCompanyNameError);

                if (formDataCompanyNameError != null) {
                    formDataCompanyNameErrorGet = formDataCompanyNameError.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (formData != null) {
                    formDataMobileNumber = formData.mobileNumber;
                }
                updateRegistration(2, formDataMobileNumber);

                if (formDataMobileNumber != null) {
                    formDataMobileNumberGet = formDataMobileNumber.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (formData != null) {
                    formDataOwnerName = formData.ownerName;
                }
                updateRegistration(3, formDataOwnerName);

                if (formDataOwnerName != null) {
                    formDataOwnerNameGet = formDataOwnerName.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // When formData is null both listeners stay null, so the buttons lose their click
                // listeners below.
                if (formData != null) {
                    saveListener = saveHandler;
                    if (saveListener == null) {
                        saveListener = new SaveClickHandler();
                        saveHandler = saveListener;
                    }
                    saveListener.value = formData;
                    deleteListener = deleteHandler;
                    if (deleteListener == null) {
                        deleteListener = new DeleteClickHandler();
                        deleteHandler = deleteListener;
                    }
                    deleteListener.value = formData;
                }
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Runs just when 0x40 is set: the hint is the string resource followed by " name", and the
        // three watchers are attached here instead of on every rebind.
        this.inputLayout.setHint(this.inputLayout.getResources().getString(R.string.counter_register) + " name");
        // Watchers write edits back into formData: ownerNameInput to ownerName, nameInput to
        // companyName, mobileNumberInput to mobileNumber.
        TextViewBindingAdapter.setTextWatcher(this.ownerNameInput, null, null, null, ownerNameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, companyNameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.mobileNumberInput, null, null, null, mobileNumberWatcher);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // A null error from a missing formData or field is passed unchanged to
        // ViewBindingAdapters.setError.
        ViewBindingAdapters.setError(this.inputLayout, formDataCompanyNameErrorGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.nameInput, formDataCompanyNameGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // ownerNameInput shows ownerName, the same field its watcher writes.
        TextViewBindingAdapter.setText(this.ownerNameInput, formDataOwnerNameGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.mobileNumberInput, formDataMobileNumberGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // Both buttons are set together because their listeners depend only on bits 0x20 and 0x40.
        this.saveButton.setOnClickListener(saveListener);
        this.deleteButton.setOnClickListener(deleteListener);
    }
  }

  /**
   * Checks only that companyName is not blank; a blank or null name sets companyNameError, which
   * rebinds into inputLayout through flag 0x2.
   */
  public static final class SaveClickHandler implements View.OnClickListener {

    /**
     * Must point at the bound model before a click; executeBindings assigns it before attaching
     * the listener.
     */
    public CompanyEditModel value;

    @Override
    public final void onClick(View view) {
      CompanyEditModel formData = value;
      boolean valid = true;
      // Example: "   " passes TextUtils.isEmpty but trims to an empty string, so it is rejected;
      // testing isEmpty first also covers null, so trim is never called on null.
      if (TextUtils.isEmpty(formData.companyName.get()) || formData.companyName.get().trim().isEmpty()) {
        formData.companyNameError.set("Please enter valid counter register name");
        valid = false;
      }
      if (valid) {
        // UpdateCompanyTask is an inner class of CompanyEditModel, so it is tied to this formData instance.
        CompanyEditModel.UpdateCompanyTask saveTask = formData.new UpdateCompanyTask();
        // The task runs on the shared executor rather than on the click thread, and the returned
        // Future is not kept.
        AppExecutors.executor.submit(saveTask);
      }
    }
  }

  public static final class DeleteClickHandler implements View.OnClickListener {

    public CompanyEditModel value;

    @Override
    public final void onClick(View view) {
      CompanyEditModel formData = value;
      // When no company is loaded, the click does nothing.
      Company company = formData.company.get();
      if (company != null) {
        String companyName = company.getCompanyName();
        DialogBuilder builder = new DialogBuilder();
        DialogParams params = builder.params;
        params.icon = R.drawable.ic_delete;
        params.title = companyName;
        params.message = "If you delete this counter register you also lost all counters.\n\nDo you really want to delete this counter register?";
        params.positiveText = "Delete";
        // DeleteConfirmListener receives both the model and the company read at click time.
        params.callback = new DeleteConfirmListener(formData, company);
        // The dialog is shown on the activity that formData returns.
        builder.show(formData.getActivity());
      }
    }
  }
  /**
   * Attached to mobileNumberInput when 0x40 is set; setting the field fires
   * onChangeFormDataMobileNumber, and the next pass writes the same text back.
   */
  public final InverseBindingListener mobileNumberWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of formData.mobileNumber: copies the mobile number input text back
      String text = TextViewBindingAdapter.getTextString(mobileNumberInput);
      CompanyEditModel formData = mFormData;
      // mFormData is read at each change, so edits go to whichever model is bound at that moment;
      // with none bound, the text is dropped.
      if (formData != null) {
        ObservableField<String> formDataMobileNumber = formData.mobileNumber;
        if (formDataMobileNumber != null) {
          formDataMobileNumber.set(text);
        }
      }
    }
  };
  /**
   * Writing companyName here marks bit 0x1, which refreshes nameInput but leaves companyNameError
   * as it was.
   */
  public final InverseBindingListener companyNameWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of formData.companyName: copies the name input text back
      String text = TextViewBindingAdapter.getTextString(nameInput);
      CompanyEditModel formData = mFormData;
      if (formData != null) {
        ObservableField<String> formDataCompanyName = formData.companyName;
        if (formDataCompanyName != null) {
          formDataCompanyName.set(text);
        }
      }
    }
  };
  /**
   * Same write-back pattern for ownerName, which marks bit 0x8 and refreshes ownerNameInput.
   */
  public final InverseBindingListener ownerNameWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of formData.ownerName: copies the owner name input text back
      String text = TextViewBindingAdapter.getTextString(ownerNameInput);
      CompanyEditModel formData = mFormData;
      if (formData != null) {
        ObservableField<String> formDataOwnerName = formData.ownerName;
        if (formDataOwnerName != null) {
          formDataOwnerName.set(text);
        }
      }
    }
  };
  /* flag mapping
      flag 0 (0x1L): formData.companyName
      flag 1 (0x2L): formData.companyNameError
      flag 2 (0x4L): formData.mobileNumber
      flag 3 (0x8L): formData.ownerName
      flag 4 (0x10L): null
      flag 5 (0x20L): formData
      flag 6 (0x40L): null
    flag mapping end*/
}

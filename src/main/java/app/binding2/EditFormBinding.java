/*
 * Abstract base for edit-form bindings that holds the input layout, list and toolbar supplied by a
 * subclass, plus the CompanyEditModel in mFormData. It reserves four observable slots, which
 * CounterRegisterFormBinding fills with companyName, companyNameError, mobileNumber and ownerName.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import app.company.edit.CompanyEditModel;

public abstract class EditFormBinding extends ViewDataBinding {

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  public CompanyEditModel mFormData;

  public EditFormBinding(Object _bindingComponent, View _root, TextInputLayout inputLayout,
      RecyclerView list, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 4);
    this.inputLayout = inputLayout;
    this.list = list;
    this.toolbar = toolbar;
  }

  /**
   * CounterRegisterFormBinding implements this by storing mFormData and marking flag 0x20.
   */
  public abstract void setFormData(@Nullable CompanyEditModel formData);

  public abstract void updateViews();

}

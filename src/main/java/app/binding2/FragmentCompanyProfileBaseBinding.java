/*
 * Abstract binding for a form with one TextInputLayout, a RecyclerView and a submit button, bound
 * to two variables: an AddCompanyBinder in mViewModel and an AddCompanyModel in mModel. It
 * reserves two observable slots, and a subclass must implement both setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.company.add.AddCompanyBinder;
import app.company.add.AddCompanyModel;

public abstract class FragmentCompanyProfileBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  public AddCompanyBinder mViewModel;

  @Bindable
  public AddCompanyModel mModel;

  /**
   * The constructor takes the submit button before the list, unlike the field order.
   */
  public FragmentCompanyProfileBaseBinding(Object _bindingComponent, View _root, TextInputLayout inputLayout,
      MaterialButton submitButton, RecyclerView list) {
    super(_bindingComponent, _root, 2);
    this.inputLayout = inputLayout;
    this.list = list;
    this.submitButton = submitButton;
  }

  public abstract void setModel(@Nullable AddCompanyModel model);

  public abstract void setViewModel(@Nullable AddCompanyBinder viewModel);

}

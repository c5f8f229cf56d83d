package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.counter.model.CategoryItemViewModel;

public abstract class DetailBinding extends ViewDataBinding {

  @Bindable
  public CategoryItemViewModel mDetail;

  public DetailBinding(Object _bindingComponent, View _root) {

    // Two observable field slots are reserved for a subclass to register.
    super(_bindingComponent, _root, 2);
  }

}

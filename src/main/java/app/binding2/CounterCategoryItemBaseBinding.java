/*
 * Abstract base binding holding one CategoryItemViewModel in mItem; it reserves two observable
 * slots, so a subclass can watch up to two observables.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.counter.model.CategoryItemViewModel;

public abstract class CounterCategoryItemBaseBinding extends ViewDataBinding {

  @Bindable
  public CategoryItemViewModel mItem;

  public CounterCategoryItemBaseBinding(Object _bindingComponent, View _root) {

    super(_bindingComponent, _root, 2);
  }

}

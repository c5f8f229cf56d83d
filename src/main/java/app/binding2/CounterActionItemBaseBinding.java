/*
 * Abstract base binding that carries one ActionItemViewModel in mItem and reserves a single
 * observable slot that a subclass can register against.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.counter.model.ActionItemViewModel;

public abstract class CounterActionItemBaseBinding extends ViewDataBinding {

  @Bindable
  public ActionItemViewModel mItem;

  public CounterActionItemBaseBinding(Object _bindingComponent, View _root) {

    super(_bindingComponent, _root, 1);
  }

}

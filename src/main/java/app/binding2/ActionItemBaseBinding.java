/*
 * Abstract base for a layout binding that holds one ActionViewModel in mItem and reserves a single
 * observable slot for it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.actions.ActionViewModel;

public abstract class ActionItemBaseBinding extends ViewDataBinding {

  @Bindable
  public ActionViewModel mItem;

  public ActionItemBaseBinding(Object _bindingComponent, View _root) {

    super(_bindingComponent, _root, 1);
  }

}

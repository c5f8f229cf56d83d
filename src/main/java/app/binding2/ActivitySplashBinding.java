/*
 * Abstract binding for a layout with no bindable variables, built with zero observable slots.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  public ActivitySplashBinding(Object _bindingComponent, View _root) {

    super(_bindingComponent, _root, 0);
  }

}

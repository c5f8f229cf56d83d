/*
 * Abstract binding that exposes one RecyclerView from its layout and reserves one observable slot,
 * with no bindable variables of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public ListContainerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

}

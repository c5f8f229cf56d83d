/*
 * Abstract binding for a screen with a toolbar, a RecyclerView and an extended floating add
 * button, with an ActionBarModel held in the bindable mViewModel. It is built with zero observable
 * slots, so it watches no observable fields, and view updates depend on setViewModel being called.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.category.ActionBarModel;

public abstract class FragmentCategoryBaseBinding extends ViewDataBinding {

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  public ActionBarModel mViewModel;

  /**
   * The arguments arrive as add button, list and toolbar, and each is stored in its matching
   * field.
   */
  public FragmentCategoryBaseBinding(Object _bindingComponent, View _root,
      ExtendedFloatingActionButton addButton, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ActionBarModel viewModel);

}

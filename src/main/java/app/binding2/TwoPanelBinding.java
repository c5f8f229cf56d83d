/*
 * Abstract base for a layout with a left and a right LinearLayout panel and a PresenterModel in
 * the bindable mPresenter; ImageOptionDialogBinding supplies the panels from its mapped views and
 * attaches a click listener to each.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.presenter.PresenterModel;

public abstract class TwoPanelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @Bindable
  public PresenterModel mPresenter;

  public TwoPanelBinding(Object _bindingComponent, View _root, LinearLayout leftPanel,
      LinearLayout rightPanel) {
    // No observable slots; the subclass ImageOptionDialogBinding ignores every field change.
    super(_bindingComponent, _root, 0);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

}

/*
 * Abstract binding for a drawer layout that exposes its back icon, menu icon, title text and
 * DrawerLayout, and holds a SelectCompanyRepository in the bindable mModel. It reserves one
 * observable slot, and subclasses must implement setModel and updateViews.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.company.select.SelectCompanyRepository;

public abstract class DrawerBinding extends ViewDataBinding {

  @NonNull
  public final CustomImageView backIcon;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CustomImageView menuIcon;

  @NonNull
  public final CustomTextView title;

  @Bindable
  public SelectCompanyRepository mModel;

  /**
   * The parameter order differs from the field order: title comes second and drawer third.
   */
  public DrawerBinding(Object _bindingComponent, View _root,
      CustomImageView backIcon, CustomTextView title, DrawerLayout drawer, CustomImageView menuIcon) {
    super(_bindingComponent, _root, 1);
    this.backIcon = backIcon;
    this.drawer = drawer;
    this.menuIcon = menuIcon;
    this.title = title;
  }

  public abstract void setModel(@Nullable SelectCompanyRepository model);

  public abstract void updateViews();

}

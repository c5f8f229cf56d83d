package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.drawer.DriveAccountHeader;

public abstract class IconItemBinding extends ViewDataBinding {

  @NonNull
  public final CustomImageView icon;

  @Bindable
  public DriveAccountHeader mItem;

  public IconItemBinding(Object _bindingComponent, View _root, CustomImageView icon) {
    // Two observable field slots are reserved; the icon is the only view passed in.
    super(_bindingComponent, _root, 2);
    this.icon = icon;
  }

}

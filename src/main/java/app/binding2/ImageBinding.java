/*
 * Abstract binding holding one image view and a drawer menu item model, with two observable slots
 * reserved for a subclass and no setter declared for the model.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drawer.MenuItemViewModel;

import com.lanvevan.sharedcode.widgets.CustomImageView;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView imageView;

    @Bindable
    public MenuItemViewModel viewModel;

    public ImageBinding(Object _bindingComponent, View _root, CustomImageView imageView) {
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
    }
}

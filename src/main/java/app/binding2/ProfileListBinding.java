/*
 * Abstract binding base for a layout with a profile name, an avatar image and a RecyclerView of
 * items. It also exposes a bindable NavigationDrawerController that subclasses set through
 * setProfileItem. The 3 passed to ViewDataBinding reserves three local slots for observable
 * registrations.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.drawer.NavigationDrawerController;

public abstract class ProfileListBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView profileName;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RecyclerView itemsList;
    @Bindable
    public NavigationDrawerController profileItem;

    public abstract void setProfileItem(@Nullable NavigationDrawerController profileItem);

    public ProfileListBinding(Object _bindingComponent, View _root, CustomTextView profileName, ShapeableImageView avatarImage, RecyclerView itemsList) {
        super(_bindingComponent, _root, 3);
        this.profileName = profileName;
        this.avatarImage = avatarImage;
        this.itemsList = itemsList;
    }
}

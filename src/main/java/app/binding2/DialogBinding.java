/*
 * Abstract base for the dialog layout binding: it keeps the DialogViewModel in mState and the
 * three views the layout exposes. Setting the model is left to DialogBindingImpl, which reads the
 * model's observables into those views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogViewModel;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogBinding extends ViewDataBinding {
    @Bindable
    public DialogViewModel mState;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CustomTextView title;

    public DialogBinding(Object _bindingComponent, View _root, MaterialButton confirmButton, CustomImageView image, CustomTextView title) {
        // Four observable slots match the four fields DialogBindingImpl registers: image,
        // subtitle, positive button text and title.
        super(_bindingComponent, _root, 4);
        this.confirmButton = confirmButton;
        this.image = image;
        this.title = title;
    }

    public abstract void setState(@Nullable DialogViewModel state);
}

/*
 * Abstract binding that holds three views as final fields, a submit button, an input field and an
 * icon, all passed in by a subclass constructor. The 0 passed to ViewDataBinding reserves no slots
 * for tracking observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;

public abstract class BackupFileNameDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CustomEditText inputField;
    @NonNull
    public final CustomImageView iconImage;

    public BackupFileNameDialogBaseBinding(Object _bindingComponent, View _root, MaterialButton submitButton, CustomEditText inputField, CustomImageView iconImage) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconImage = iconImage;
    }
}

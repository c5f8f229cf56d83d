package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ThemeDialogState;

/**
 * Binds a ThemeDialogState through setState. No views are exposed and no observable fields are
 * tracked.
 */
public abstract class AppThemeDialogBinding extends ViewDataBinding {
    @Bindable
    public ThemeDialogState mState;

    public AppThemeDialogBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setState(@Nullable ThemeDialogState state);
}

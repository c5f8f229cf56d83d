/*
 * Base binding that holds a DateRangeSelector in mState and the layout's CustomImageView, and
 * leaves assigning the selector to a subclass through setState.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.daterange.DateRangeSelector;

import com.lanvevan.sharedcode.widgets.CustomImageView;

public abstract class DateRangeDialogBaseBinding extends ViewDataBinding {
    @Bindable
    public DateRangeSelector mState;

    @NonNull
    public final CustomImageView image;

    public DateRangeDialogBaseBinding(Object _bindingComponent, View _root, CustomImageView image) {
        // The third argument sizes the base class's table of observable registrations to a single
        // slot.
        super(_bindingComponent, _root, 1);
        this.image = image;
    }

    public abstract void setState(@Nullable DateRangeSelector state);
}

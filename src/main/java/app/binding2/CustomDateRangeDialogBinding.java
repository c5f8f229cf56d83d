/*
 * Abstract base for a dialog binding; a subclass stores the selector in viewModel and refreshes
 * its views when setViewModel is called.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.daterange.DateRangeSelector;

/**
 * Base with no views beyond the root, bound to a DateRangeSelector.
 */
public abstract class CustomDateRangeDialogBinding extends ViewDataBinding {

    @Bindable
    public DateRangeSelector viewModel;

    public CustomDateRangeDialogBinding(Object _bindingComponent, View _root) {
        // Two observable slots, the ones DatePeriodBinding fills with the end and start date text
        // fields.
        super(_bindingComponent, _root, 2);
    }

    public abstract void setViewModel(@Nullable DateRangeSelector viewModel);
}

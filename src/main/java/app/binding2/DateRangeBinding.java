package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.history.DateRangeViewModel;

/**
 * Base of history_date_range_item: the date text of the range card, bound to a DateRangeViewModel.
 */
public abstract class DateRangeBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView dateText;

    @Bindable
    public DateRangeViewModel viewModel;

    public DateRangeBinding(Object _bindingComponent, View _root, CustomTextView dateText) {
        // One observable slot: the view model's date text.
        super(_bindingComponent, _root, 1);
        this.dateText = dateText;
    }
}

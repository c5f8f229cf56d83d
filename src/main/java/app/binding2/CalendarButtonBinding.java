/*
 * Binds a card that shows a date range text and opens a date range picker. The view model set
 * through setVariable id 2 supplies an observable dateText, and changes to that field arrive in
 * onFieldChange. Both paths set dirty bits and request a rebind, and executeBindings reads and
 * clears the bits to refresh the text and the card's click listener. Tapping the card inflates a
 * picker layout into a bottom sheet built from the model's context and range type.
 */
package app.binding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import app.daterange.DateRangeSelector;
import app.history.DateRangeListener;
import app.history.DateRangeViewModel;
import app.counter.menu.BottomSheetStyles;

public final class CalendarButtonBinding extends DateRangeBinding {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Kept across rebinds so that one listener object serves the card; only its model is swapped.
     */
    public DateRangeClickListener clickListener;
    /**
     * Bit 0 is the dateText field, bit 1 the view model and bit 2 a full rebind; -1 keeps every
     * bit set until invalidateAll in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView card;

    static {
        // Only the calendar icon has an id lookup; mapBindings finds the card root at slot 0 and
        // the date text at slot 1 through their binding tags, giving three slots in all.
        sViewIds.put(R.id.calendar, 2);
    }

    public CalendarButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // The views are mapped once and shared with the base binding
    private CalendarButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[1]);
        CustomImageView calendarIcon = (CustomImageView) bindings[2];
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DateRangeViewModel dateRangeViewModel = this.viewModel;
        DateRangeClickListener dateRangeClickListener = null;
        String text;
        // Mask 7 covers all three bits, so any change rereads the text; mask 6 leaves out the
        // field bit, so a dateText change alone does not touch the listener.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L && dateRangeViewModel != null) {
                dateRangeClickListener = this.clickListener;
                if (dateRangeClickListener == null) {
                    dateRangeClickListener = new DateRangeClickListener();
                    this.clickListener = dateRangeClickListener;
                }
                // The model is updated on the existing instance, so a new view model redirects
                // later taps without creating a new listener.
                dateRangeClickListener.model = dateRangeViewModel;
            }
            ObservableField<String> dateTextField;
            if (dateRangeViewModel != null) {
                dateTextField = dateRangeViewModel.dateText;
            } else {
                dateTextField = null;
            }
            // Registering in slot 0 swaps the observed field when the model changes, and passing
            // null drops the old registration when there is no model.
            this.updateRegistration(0, dateTextField);
            text = dateTextField != null ? dateTextField.get() : null;
        } else {
            text = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // With a null model the listener stays null here, so the card loses its click handler
            // instead of keeping one that points at an old model.
            this.card.setOnClickListener(dateRangeClickListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. A fieldId of 0 means the whole field changed, which marks bit 0.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> dateField = (ObservableField<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            this.viewModel = (DateRangeViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            // Notifies observers of property 2, the same id this method accepts; requestRebind
            // then schedules executeBindings rather than running it immediately.
            this.notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    public static final class DateRangeClickListener
    implements View.OnClickListener {
        public DateRangeViewModel model;

        @Override
        public final void onClick(View view) {
            // The listener relies on a non-null model, which holds because executeBindings
            // attaches it only after setting a non-null model.
            DateRangeViewModel dateRangeViewModel = this.model;
            DateRangeListener dateRangeListener = new DateRangeListener(dateRangeViewModel);
            int dateRangeType = dateRangeViewModel.dateRange.type;
            Context context = dateRangeViewModel.context;
            // Inflated with no parent and with attachToParent false, because the bottom sheet
            // takes the root view as its content.
            DateRangeDialogBinding dateRangeDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.date_range_dialog, null, false);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(dateRangeDialogBinding.getRoot());
            BottomSheetStyles.applyBackground(context, bottomSheetDialog);
            dateRangeDialogBinding.setState(new DateRangeSelector(context, dateRangeType, dateRangeListener, bottomSheetDialog));
            bottomSheetDialog.show();
        }
    }
}

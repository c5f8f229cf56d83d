/*
 * Connects a date range selector to a dialog layout: both date texts follow the selector's
 * observable strings, the two cards open date pickers, and the buttons cancel or confirm the
 * period. State lives in dirtyFlags: setters and field-change callbacks set bits and request a
 * rebind, and executeBindings takes and clears the bits under the lock, then updates only the
 * views those bits cover. The four click listener objects are created once and reused, with their
 * value pointed at the current selector on each pass. Confirming hands a DateRange to the
 * selector's listener and closes both dialogs.
 */
package app.binding2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.util.ActivityHelper;
import app.daterange.DateRange;
import app.daterange.DateRangeSelector;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

/**
 * Binds a DateRangeSelector to the start and end date texts, the two date cards, and cancel and
 * confirm buttons.
 */
public final class DatePeriodBinding extends CustomDateRangeDialogBinding {

    /**
     * Views with an id but no binding expression; mapBindings puts them at bindings indices 7 and
     * 8, after the root at 0 and the six bound views at 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setCustomTimePeriod, 7);
        sViewsWithIds.put(R.id.startEndDateLayout, 8);
    }

    /**
     * Bits: 0x1 endDateText changed, 0x2 startDateText changed, 0x4 viewModel set, 0x8
     * invalidateAll. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * These four listeners are built on the first pass that has a selector and reused afterwards;
     * only their value field is changed.
     */
    public DismissClickListener dismissListener;
    public PeriodClickListener confirmListener;
    public EndDatePickerListener endDatePickerListener;
    public StartDatePickerListener startDatePickerListener;

    @NonNull
    public final CardView startDateCard;
    @NonNull
    public final CustomTextView startDateText;

    @NonNull
    public final CardView endDateCard;
    @NonNull
    public final CustomTextView endDateText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;

    public DatePeriodBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        Object[] bindings = mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds);
        CustomTextView customTimePeriodText = (CustomTextView) bindings[7];
        android.widget.LinearLayout startEndDateLayout = (android.widget.LinearLayout) bindings[8];
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once it has been taken from the mapped array, so no binding
        // tag stays on the views.
        constraintLayout.setTag(null);
        this.startDateCard = (androidx.cardview.widget.CardView) bindings[1];
        this.startDateCard.setTag(null);
        this.startDateText = (CustomTextView) bindings[2];
        this.startDateText.setTag(null);
        this.endDateCard = (androidx.cardview.widget.CardView) bindings[3];
        this.endDateCard.setTag(null);
        this.endDateText = (CustomTextView) bindings[4];
        this.endDateText.setTag(null);
        this.cancelButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.cancelButton.setTag(null);
        this.confirmButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.confirmButton.setTag(null);
        setRootTag(rootView);
        // Marks everything dirty so the first pass sets texts and listeners; with no selector yet,
        // that pass sets the texts and listeners to null.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable DateRangeSelector viewModel) {
        // The field is written before the bit is set, so a pass triggered by this call already
        // sees the new selector.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls inside all three masks 0xd, 0xc and 0xe, so a new selector refreshes both
            // texts and all four listeners.
            dirtyFlags |= 0x4L;
        }
        // 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a change reported while the pass runs
        // sets a fresh bit that is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DismissClickListener dismissClick = null;
        PeriodClickListener confirmClick = null;

        DateRangeSelector viewModel = this.viewModel;
        StartDatePickerListener startDatePickerClick = null;
        java.lang.String viewModelStartDateTextGet = null;
        java.lang.String viewModelEndDateTextGet = null;
        EndDatePickerListener endDatePickerClick = null;
        ObservableField<java.lang.String> viewModelStartDateText = null;
        ObservableField<java.lang.String> viewModelEndDateText = null;

        // 0xf covers every bit, so this block reads the selector whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is an end text change, a new selector or invalidate. Example: endDateText.set
            // gives flags 0x1; 0x1 & 0xd = 0x1 so the end text is re-read, while 0x1 & 0xc = 0
            // leaves the listeners and 0x1 & 0xe = 0 leaves the start text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateText
                        viewModelEndDateText = viewModel.endDateText;
                    }
                // Registers the field in slot 0 so its changes come back through onFieldChange
                // with localFieldId 0; passing null when there is no selector drops the previous
                // registration.
                updateRegistration(0, viewModelEndDateText);

                    if (viewModelEndDateText != null) {
                        viewModelEndDateTextGet = viewModelEndDateText.get();
                    }
            }
            // 0xc is a new selector or invalidate only, so a text change never rebuilds the
            // listeners.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null selector every click variable stays null, and the
                    // setOnClickListener calls below then remove the card and button listeners.
                    if (viewModel != null) {
                        dismissClick = dismissListener;
                        if (dismissClick == null) {
                            dismissClick = new DismissClickListener();
                            dismissListener = dismissClick;
                        }
                        dismissClick.value = viewModel;
                    }
                    if (viewModel != null) {
                        confirmClick = confirmListener;
                        if (confirmClick == null) {
                            confirmClick = new PeriodClickListener();
                            confirmListener = confirmClick;
                        }
                        confirmClick.value = viewModel;
                    }

                    if (viewModel != null) {
                        endDatePickerClick = endDatePickerListener;
                        if (endDatePickerClick == null) {
                            endDatePickerClick = new EndDatePickerListener();
                            endDatePickerListener = endDatePickerClick;
                        }
                        endDatePickerClick.value = viewModel;
                    }


                    if (viewModel != null) {
                        startDatePickerClick = startDatePickerListener;
                        if (startDatePickerClick == null) {
                            startDatePickerClick = new StartDatePickerListener();
                            startDatePickerListener = startDatePickerClick;
                        }
                        startDatePickerClick.value = viewModel;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateText
                        viewModelStartDateText = viewModel.startDateText;
                    }
                // Slot 1 watches startDateText the same way slot 0 watches the end text.
                updateRegistration(1, viewModelStartDateText);

                    if (viewModelStartDateText != null) {
                        viewModelStartDateTextGet = viewModelStartDateText.get();
                    }
            }
        }
        // Same 0xc mask as the block that prepared the listeners, so each value set here belongs
        // to the current pass.
        if ((dirtyFlags & 0xcL) != 0) {
            // startDateCard opens the start-date picker. endDateCard opens the end-date picker.
            // Cancel dismisses, and confirm checks and reports the period.
            this.startDateCard.setOnClickListener(startDatePickerClick);
            this.endDateCard.setOnClickListener(endDatePickerClick);
            this.cancelButton.setOnClickListener(dismissClick);
            this.confirmButton.setOnClickListener(confirmClick);
        }
        // The start text follows 0xe: its own change bit 0x2, a new selector or invalidate.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, viewModelStartDateTextGet);
        }
        // The end text follows 0xd: its own change bit 0x1, a new selector or invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, viewModelEndDateTextGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies inside every mask, so the next pass redoes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is endDateText and 1 is
        // startDateText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDateText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDateText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEndDateText(ObservableField<java.lang.String> viewModelEndDateText, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; only then is the
        // end text marked dirty, and returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDateText(ObservableField<java.lang.String> viewModelStartDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted and must hold a DateRangeSelector, or the cast throws; any other
        // id returns false.
        if (2 == variableId) {
            setViewModel((DateRangeSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public static final class EndDatePickerListener implements android.view.View.OnClickListener{
        public DateRangeSelector value;
        @Override
        public void onClick(android.view.View view) {
            DateRangeSelector viewModel = this.value;
            // Opens the picker on today's date; Calendar.MONTH is zero-based, which is the month
            // form DatePickerDialog takes. The picked date goes to the selector's
            // endDateSetListener.
            Calendar instance = Calendar.getInstance();
            new DatePickerDialog(viewModel.context, viewModel.endDateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
    public static final class StartDatePickerListener implements android.view.View.OnClickListener{
        public DateRangeSelector value;
        @Override
        public void onClick(android.view.View view) {
            DateRangeSelector viewModel = this.value;
            Calendar instance = Calendar.getInstance();
            // Same as the end picker, but the picked date goes to startDateSetListener.
            new DatePickerDialog(viewModel.context, viewModel.startDateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
    public static final class PeriodClickListener implements android.view.View.OnClickListener{
        public DateRangeSelector value;
        // Requires both dates to be picked, then reports the custom period and closes the dialogs.
        @Override
        public void onClick(android.view.View view) {
            DateRangeSelector viewModel = this.value;
            // A start text still equal to the placeholder "Start date" counts as unpicked, and the
            // end text is checked against "End date". Example: start picked, end still "End date",
            // so the toast reads "Select end date" and both dialogs stay open.
            boolean noStartDate = viewModel.startDateText.get().equals("Start date");
            Context context = viewModel.context;
            String message;
            if (noStartDate) {
                message = "Select start date";
            } else {
                if (!viewModel.endDateText.get().equals("End date")) {
                    // Sets selection 6 on the selector and builds a DateRange of type 6 from the
                    // selector's stored start and end dates.
                    viewModel.selected.set(6);
                    DateRange selection = new DateRange();
                    selection.type = 6;
                    selection.startDate = viewModel.startDate;
                    selection.endDate = viewModel.endDate;
                    // Closes the custom dialog, reports the range, then closes the main dialog;
                    // the return skips the toast below.
                    viewModel.customDialog.dismiss();
                    viewModel.listener.onDateRangeChanged(selection);
                    viewModel.dialog.dismiss();
                    return;
                }
                message = "Select end date";
            }
            ActivityHelper.showMessage(context, Toast.LENGTH_SHORT, message);
        }
    }
    public static final class DismissClickListener implements android.view.View.OnClickListener{
        public DateRangeSelector value;
        @Override
        public void onClick(android.view.View view) {
            // Cancel closes only the custom dialog; the main dialog stays open.
            this.value.customDialog.dismiss();
        }
    }
}

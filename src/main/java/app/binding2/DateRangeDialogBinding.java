/*
 * Binds a date-range dialog. Six chips choose this month, last month, the last 3 or 6 months,
 * everything, or a custom range, and an image closes the dialog. A DateRangeSelector supplies the
 * observable selected code, the result listener, the dialog and a context. executeBindings reuses
 * one listener object per action, points each at the current state, and checks the chip whose code
 * equals selected. A preset click writes its code into selected, which triggers the field-change
 * path and a rebind. It then reports a DateRange to the listener and dismisses the dialog.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;

import app.daterange.DateRange;
import app.daterange.DateRangeSelector;
import app.date.DateRangeUtils;

@SuppressWarnings("unchecked")
public final class DateRangeDialogBinding extends DateRangeDialogBaseBinding {

    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.topDivider, 8);
        idToIndexMap.put(R.id.centerGuideline, 9);
    }

    // views
    @NonNull
    public final Chip thisMonthChip;
    @NonNull
    public final Chip last3MonthsChip;
    @NonNull
    public final Chip allChip;
    @NonNull
    public final Chip lastMonthChip;
    @NonNull
    public final Chip last6MonthsChip;
    @NonNull
    public final Chip customChip;
    // listeners, created on the first bind and reused afterwards
    public LastThreeMonthsClickListener last3MonthsListener;
    public ThisMonthClickListener thisMonthListener;
    public AllClickListener allListener;
    public LastMonthClickListener lastMonthListener;
    public CancelClickListener cancelListener;
    public LastSixMonthsClickListener last6MonthsListener;
    public CustomRangeClickListener customRangeListener;

    // umbrella dirty flag
    public long dirtyFlags = -1L;

    public DateRangeDialogBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The 10 slots are: 0 the root, 1 the image, 2 to 7 the chips, and 8 and 9 the views
        // placed by idToIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, idToIndexMap));
    }

    private DateRangeDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 is handed to DateRangeDialogBaseBinding, which exposes it as image.
        super(bindingComponent, root, (CustomImageView) bindings[1]);
        // The guideline and the divider are read only as locals; nothing binds to them.
        final Guideline centerGuideline = (Guideline) bindings[9];
        final View topDivider = (View) bindings[8];
        image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        thisMonthChip = (Chip) bindings[2];
        thisMonthChip.setTag(null);
        last3MonthsChip = (Chip) bindings[3];
        last3MonthsChip.setTag(null);
        allChip = (Chip) bindings[4];
        allChip.setTag(null);
        lastMonthChip = (Chip) bindings[5];
        lastMonthChip.setTag(null);
        last6MonthsChip = (Chip) bindings[6];
        last6MonthsChip.setTag(null);
        customChip = (Chip) bindings[7];
        customChip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. It passes both the 0x6 and 0x7 masks in executeBindings, so it
            // reattaches the listeners and recomputes the checked states.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, and an object of the wrong
        // type fails at the cast.
        if (2 == variableId) {
            setState((DateRangeSelector) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable final DateRangeSelector state) {
        this.mState = state;
        synchronized (this) {
            // 0x2 makes the next executeBindings point every listener at the new state and
            // re-register the selected field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the slot that updateRegistration uses for the state's selected field; no
        // other slot is registered.
        switch (localFieldId) {
            case 0:
                return onChangeStateSelected((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change of selected, such as ObservableField.set sends, sets 0x1 and returns
     * true so that ViewDataBinding requests a rebind. Other field ids are ignored.
     */
    private boolean onChangeStateSelected(final ObservableField<Integer> stateSelected, final int fieldId) {
        boolean result = true;
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The state is read once outside the lock. A setState during this pass raises 0x2 again,
        // and that change is applied on the next pass.
        final DateRangeSelector state = this.mState;
        LastThreeMonthsClickListener last3MonthsClick = null;
        ThisMonthClickListener thisMonthClick = null;
        AllClickListener allClick = null;
        LastMonthClickListener lastMonthClick = null;
        CancelClickListener cancelClick = null;
        LastSixMonthsClickListener last6MonthsClick = null;
        CustomRangeClickListener customRangeClick = null;
        boolean lastThreeMonthsSelected = false;
        boolean thisMonthSelected = false;
        boolean allSelected = false;
        boolean customRangeSelected = false;
        boolean lastMonthSelected = false;
        boolean lastSixMonthsSelected = false;
        // Any of the three bits recomputes the checked states. Listeners are refilled only for 0x2
        // or 0x4, because a change of selected alone does not change which state they point to.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null state the listener locals stay null, so the later setOnClickListener
            // calls clear every click handler.
            if ((dirtyFlags & 0x6L) != 0 && state != null) {
                // Each listener is created when first needed and kept in its field; later passes
                // only update viewModel.
                if (last3MonthsListener == null) {
                    last3MonthsListener = new LastThreeMonthsClickListener();
                }
                last3MonthsClick = last3MonthsListener;
                last3MonthsClick.viewModel = state;
                if (thisMonthListener == null) {
                    thisMonthListener = new ThisMonthClickListener();
                }
                thisMonthClick = thisMonthListener;
                thisMonthClick.viewModel = state;
                if (allListener == null) {
                    allListener = new AllClickListener();
                }
                allClick = allListener;
                allClick.viewModel = state;
                if (lastMonthListener == null) {
                    lastMonthListener = new LastMonthClickListener();
                }
                lastMonthClick = lastMonthListener;
                lastMonthClick.viewModel = state;
                if (cancelListener == null) {
                    cancelListener = new CancelClickListener();
                }
                cancelClick = cancelListener;
                cancelClick.viewModel = state;
                if (last6MonthsListener == null) {
                    last6MonthsListener = new LastSixMonthsClickListener();
                }
                last6MonthsClick = last6MonthsListener;
                last6MonthsClick.viewModel = state;
                if (customRangeListener == null) {
                    customRangeListener = new CustomRangeClickListener();
                }
                customRangeClick = customRangeListener;
                customRangeClick.viewModel = state;
            }

            // Registering under local id 0 replaces any earlier registration on a previous state's
            // field, and a null field drops it. As a result, only the current state's selected
            // field can reach onFieldChange.
            ObservableField<Integer> stateSelected = null;
            if (state != null) {
                stateSelected = state.selected;
            }
            updateRegistration(0, stateSelected);

            // safeUnbox turns a null state, field or value into 0, which matches no chip, so all
            // six chips end unchecked. The codes are 1 this month, 2 last month, 3 last 3 months,
            // 4 last 6 months, 5 all and 6 custom. For example, selected 4 checks only
            // last6MonthsChip.
            final int selected = ViewDataBinding.safeUnbox(stateSelected != null ? stateSelected.get() : null);
            lastThreeMonthsSelected = 3 == selected;
            thisMonthSelected = 1 == selected;
            allSelected = 5 == selected;
            customRangeSelected = 6 == selected;
            lastMonthSelected = 2 == selected;
            lastSixMonthsSelected = 4 == selected;
            if ((dirtyFlags & 0x7L) != 0) {
                if (lastThreeMonthsSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (thisMonthSelected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (allSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (customRangeSelected) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (lastMonthSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (lastSixMonthsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The image receives the cancel listener, so tapping it only dismisses the dialog.
        if ((dirtyFlags & 0x6L) != 0) {
            this.image.setOnClickListener(cancelClick);
            this.thisMonthChip.setOnClickListener(thisMonthClick);
            this.last3MonthsChip.setOnClickListener(last3MonthsClick);
            this.allChip.setOnClickListener(allClick);
            this.lastMonthChip.setOnClickListener(lastMonthClick);
            this.last6MonthsChip.setOnClickListener(last6MonthsClick);
            this.customChip.setOnClickListener(customRangeClick);
        }
        // setChecked runs for all six chips on every pass, so the previously checked chip is
        // unchecked when selected moves to another code.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thisMonthChip, thisMonthSelected);
            CompoundButtonBindingAdapter.setChecked(this.last3MonthsChip, lastThreeMonthsSelected);
            CompoundButtonBindingAdapter.setChecked(this.allChip, allSelected);
            CompoundButtonBindingAdapter.setChecked(this.lastMonthChip, lastMonthSelected);
            CompoundButtonBindingAdapter.setChecked(this.last6MonthsChip, lastSixMonthsSelected);
            CompoundButtonBindingAdapter.setChecked(this.customChip, customRangeSelected);
        }
    }

    /**
     * Calendar.MONTH is 0-based, and 3 is subtracted without changing the year. In February, for
     * example, month is 1 - 3 = -2, and startOfRange receives the year and -2 as they are. The end
     * of the range is today.
     */
    public static final class LastThreeMonthsClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            // viewModel is never null here, because executeBindings attaches a listener only after
            // giving it a non-null state.
            DateRangeSelector viewModel = this.viewModel;

            // selected is set first, so the checked chip is updated through onFieldChange and a
            // scheduled rebind. Only then does the range go to the listener and the dialog close.
            viewModel.selected.set(3);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) - 3;
            DateRange selection = new DateRange();
            selection.type = 3;
            selection.startDate = DateRangeUtils.startOfRange(year, month);
            selection.endDate = DateRangeUtils.today();
            viewModel.listener.onDateRangeChanged(selection);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * Both ends use the current year and 0-based month, so startOfMonth and endOfMonth bound the
     * current month.
     */
    public static final class ThisMonthClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            DateRangeSelector viewModel = this.viewModel;

            viewModel.selected.set(1);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            DateRange selection = new DateRange();
            selection.type = 1;
            selection.startDate = DateRangeUtils.startOfMonth(year, month);
            selection.endDate = DateRangeUtils.endOfMonth(year, month);
            viewModel.listener.onDateRangeChanged(selection);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * Code 5 reports only a type. start and end are left at whatever DateRange sets by
     * default.
     */
    public static final class AllClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            DateRangeSelector viewModel = this.viewModel;

            viewModel.selected.set(5);
            DateRange selection = new DateRange();
            selection.type = 5;
            viewModel.listener.onDateRangeChanged(selection);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * 1 is subtracted from the 0-based month without changing the year, so in January startOfMonth
     * and endOfMonth receive month -1 of the current year.
     */
    public static final class LastMonthClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            DateRangeSelector viewModel = this.viewModel;

            viewModel.selected.set(2);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) - 1;
            DateRange selection = new DateRange();
            selection.type = 2;
            selection.startDate = DateRangeUtils.startOfMonth(year, month);
            selection.endDate = DateRangeUtils.endOfMonth(year, month);
            viewModel.listener.onDateRangeChanged(selection);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * It reports no range and leaves selected unchanged; it only closes the dialog.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            viewModel.dialog.dismiss();
        }
    }

    /**
     * Same steps as the three-month listener with 6 subtracted. In May (month 4), for example, the
     * month passed to startOfRange is -2.
     */
    public static final class LastSixMonthsClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            DateRangeSelector viewModel = this.viewModel;

            viewModel.selected.set(4);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) - 6;
            DateRange selection = new DateRange();
            selection.type = 4;
            selection.startDate = DateRangeUtils.startOfRange(year, month);
            selection.endDate = DateRangeUtils.today();
            viewModel.listener.onDateRangeChanged(selection);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * This listener neither changes selected nor calls the result listener. It inflates a second
     * layout, gives it the same DateRangeSelector as its viewModel, and stores the shown dialog in
     * customDialog, replacing any earlier value.
     */
    public static final class CustomRangeClickListener implements View.OnClickListener {
        public DateRangeSelector viewModel;

        @Override
        public void onClick(View view) {
            DateRangeSelector viewModel = this.viewModel;

            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(viewModel.context);
            CustomDateRangeDialogBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewModel.context), R.layout.custom_date_range_dialog, null, false);
            alertDialog.setView(binding.getRoot());
            viewModel.customDialog = alertDialog.create();
            binding.setViewModel(viewModel);
            viewModel.customDialog.show();
        }
    }

}

package app.daterange;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.counter.menu.AppUtils;
import app.date.DateRangeUtils;

/**
 * State of the date-range sheet (date_range_dialog) and of its custom-range dialog
 * (custom_date_range_dialog). selected holds the checked option (1-6); the chosen range goes to
 * listener. dialog is the sheet, customDialog the custom-range dialog while it is open.
 */
public class DateRangeSelector {
    public final Context context;
    public final ObservableField<Integer> selected;
    public final DateRangeCallback listener;
    public final BottomSheetDialog dialog;
    public AlertDialog customDialog;

    public final ObservableField<String> startDateText = new ObservableField<>("Start date");
    public final ObservableField<String> endDateText = new ObservableField<>("End date");
    public long startDate;
    public long endDate;

    public final DatePickerDialog.OnDateSetListener startDateSetListener = (view, year, month, day) -> {
        startDate = DateRangeUtils.toTimestamp(year, month, day);
        startDateText.set(AppUtils.formatShortDate(year, month, day));
    };

    public final DatePickerDialog.OnDateSetListener endDateSetListener = (view, year, month, day) -> {
        endDate = DateRangeUtils.toTimestamp(year, month, day);
        endDateText.set(AppUtils.formatShortDate(year, month, day));
    };

    public DateRangeSelector(Context context, int type, DateRangeCallback listener, BottomSheetDialog dialog) {
        this.context = context;
        this.selected = new ObservableField<>(type);
        this.listener = listener;
        this.dialog = dialog;
    }
}

/*
 * Robolectric tests that drive the home screen through AppDriver against the app's Room database.
 * Each test launches MainActivity, writes counters straight into the database with seed, then
 * clicks views inside a counter row and checks both the shown count and the stored CounterEntry.
 * The helpers share the launched activity, the database and the current company's id set in
 * launch, and seed gives every counter that company. A row is found by its counter's name text and
 * resolved to its CounterItemBinding, and views inside a row are matched by id name or text. The
 * tests call app.settle() after database writes and clicks, before reading views.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Counter;
import com.lanvevan.counter.room.entity.CounterEntry;
import com.lanvevan.counter.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding2.CounterItemBinding;
import app.calculator.CalculatorAction;
import app.date.DateRangeUtils;
import app.items.FooterItem;
import time.TimeUtilsKt;

/** The home screen: counter rows, counting, dates, category chips and the daily reset worker. */
@RunWith(RobolectricTestRunner.class)
public class CounterListTest {

    private AppDriver app;
    private MainActivity main;
    private AppRoomDatabase db;
    private int companyId;

    @Before
    public void launch() {
        app = new AppDriver();
        main = (MainActivity) app.launch();
        db = AppRoomDatabase.getInstance(main);
        // getCurrentCompany(2) returns the company whose current-company value is 2, as
        // DataLayerTest shows. The seeded counters, the category lookup and the entry queries all
        // use its id.
        companyId = db.companyDao().getCurrentCompany(2).getCompanyId();
    }

    /**
     * Scans the company's category list for this exact name. A name that is not there throws
     * IllegalArgumentException, so seed can only use categories that already exist, such as Games
     * and Sport.
     */
    private int categoryId(String name) {
        for (Category c : LiveDataValue.of(db.categoryDao().categoryList(companyId))) {
            if (c.getCategory().equals(name)) {
                return c.getCategoryId();
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Stores a counter of the current company whose selected date is today; actions as type, value pairs. */
    private Counter seed(String name, String category, double initial, double min, double max, double... actions) {
        Counter c = new Counter();
        c.setCounterName(name);
        c.setCategory(category);
        c.setCategoryId(categoryId(category));
        c.setCompanyId(companyId);
        c.setInitialCount(initial);
        // Steps are 1 each way here. plusAndMinusStepAndSaveTheDaysCount changes them afterwards
        // with an update.
        c.setIncreaseBy(1);
        c.setDecreaseBy(1);
        // With min and max both 0 the tests expect no limit: Free in
        // stepsStopAtTheLimitsAndActionsAreClamped goes down to -4.
        c.setMinValue(min);
        c.setMaxValue(max);
        c.setColorOne("#448aff");
        c.setSelectedDateTimestamp(TimeUtilsKt.todayTimestamp());
        c.setSelectedDate(DateRangeUtils.formatDate("dd MMMM yyyy", TimeUtilsKt.todayTimestamp()));
        List<CalculatorAction> list = new ArrayList<>();
        // actions is read in pairs, actions[i] as the type and actions[i + 1] as the value, so its
        // length must be even. For example 1, 5, 3, 2 gives two actions, shown as "+ 5" and "x 2".
        // Across the tests, types 1 to 4 show as +, -, x and /.
        for (int i = 0; i < actions.length; i += 2) {
            CalculatorAction a = new CalculatorAction();
            a.setType((int) actions[i]);
            a.setValue(actions[i + 1]);
            list.add(a);
        }
        c.setActions(list);
        db.counterDao().insert(c);
        app.settle();
        // The counter is read back from the database so the returned object carries the counterId
        // that later lookups and entries use. If two counters share a name, the first in getList
        // order is returned.
        for (Counter stored : db.counterDao().getList(companyId)) {
            if (stored.getCounterName().equals(name)) {
                return stored;
            }
        }
        throw new AssertionError(name + " not stored");
    }

    private CounterItemBinding row(String name) {
        // findBinding climbs from the view holding the name up to the root of the row layout that
        // contains it, so the name must sit inside a counter row.
        return DataBindingUtil.findBinding(app.require(name));
    }

    private String count(String name) {
        // The count as the row displays it, for example "6" or "-4", compared as text.
        return row(name).getValueView().getText().toString();
    }

    /** Clicks the view of the row with this id name or text. */
    private void tap(String name, String key) {
        // Views are gathered root first, then depth first. Only the first view whose id entry name
        // or text equals key is clicked, and settle runs before returning. If nothing matches, an
        // IllegalArgumentException names the key and the row.
        List<View> views = new ArrayList<>();
        collect(row(name).getRoot(), views);
        for (View v : views) {
            if (key.equals(AppDriver.idName(v))
                    || v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
                v.performClick();
                app.settle();
                return;
            }
        }
        throw new IllegalArgumentException("No " + key + " in row " + name);
    }

    private static void collect(View v, List<View> out) {
        // Pre-order walk: a parent is added before its children, and the children follow in index
        // order.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the saved count of this counter under the day key timestamp, or null when no entry
     * exists for that day.
     */
    private Double stored(Counter counter, long timestamp) {
        CounterEntry entry = db.counterEntryDao().getCounterEntry(counter.getCounterId(), timestamp);
        return entry == null ? null : entry.getCountValue();
    }

    private String onScreen() {
        // Turns the NavController's current destination id into its resource entry name, for
        // example "counterFragment", so tests compare screens by name.
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        return main.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    @Test
    public void emptyStateAndAddIconOpenAddCounter() {
        // With no counters the list shows the empty message. Both its image and the toolbar's
        // menuIcon lead to the add-counter screen, and back returns to counterFragment.
        assertNotNull(app.find("No counters yet!\nPress + to add one"));
        app.click("emptyErrorImage");
        assertEquals("addCounterFragment", onScreen());
        assertNotNull(app.find("Add counter"));
        app.back();
        assertEquals("counterFragment", onScreen());
        app.click("menuIcon");
        assertEquals("addCounterFragment", onScreen());
    }

    @Test
    public void listShowsOneRowPerCounterAndTheFooter() {
        // Push gets actions of type 1 value 5 and type 3 value 2. Run has initial count 3, which
        // its row shows although no entry is stored.
        seed("Push", "Games", 0, 0, 0, 1, 5, 3, 2);
        seed("Run", "Sport", 3, 0, 0);
        assertNull(app.find("No counters yet!\nPress + to add one"));
        CounterItemBinding push = row("Push");
        assertEquals("0", count("Push"));
        assertEquals("3", count("Run"));
        // A counter seeded with today's date shows today's date text on its actionButton.
        assertEquals(DateRangeUtils.formatDate("dd MMMM yyyy", System.currentTimeMillis()),
                push.actionButton.getText().toString());
        assertNotNull(app.find("+ 5"));
        assertNotNull(app.find("x 2"));
        // The row's parent is the RecyclerView. Its adapter holds the two counters plus a
        // FooterItem at index 2, so the item count is 3.
        RecyclerView list = (RecyclerView) push.getRoot().getParent();
        app.binding.BindingAdapter adapter = (app.binding.BindingAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.getViewModels().get(2) instanceof FooterItem);
    }

    @Test
    public void categoryChipsFilterTheListAndFollowTheDatabase() {
        seed("Push", "Games", 0, 0, 0);
        seed("Run", "Sport", 0, 0, 0);
        TextView all = (TextView) app.require("All");
        // The chips share the grandparent of the All label, and each chip is a ViewGroup whose
        // first child is its label. The order is All, then the categories, with Others last, even
        // though no counter uses Others.
        ViewGroup chips = (ViewGroup) all.getParent().getParent();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) chips.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(List.of("All", "Games", "Sport", "Others"), names);
        // The selected chip's label is white, and All is the one selected on launch.
        assertEquals(Color.WHITE, all.getCurrentTextColor());

        app.click("Games");
        assertEquals(Color.WHITE, ((TextView) app.require("Games")).getCurrentTextColor());
        assertNotEquals(Color.WHITE, all.getCurrentTextColor());
        assertNotNull(app.find("Push"));
        assertNull(app.find("Run"));

        // Jump is seeded while Games is selected, and the filtered list shows it without another
        // click.
        seed("Jump", "Games", 0, 0, 0);
        assertNotNull(app.find("Jump"));
        app.click("All");
        assertNotNull(app.find("Run"));
        assertNotNull(app.find("Jump"));
    }

    @Test
    public void plusAndMinusStepAndSaveTheDaysCount() {
        Counter push = seed("Push", "Games", 0, 0, 0);
        // The steps are changed after seeding. Two increases of 3 give 6, one decrease of 2 gives
        // 4, and 4 is saved under today's key.
        push.setIncreaseBy(3);
        push.setDecreaseBy(2);
        db.counterDao().update(push);
        app.settle();
        tap("Push", "counterItemIncrease");
        tap("Push", "counterItemIncrease");
        assertEquals("6", count("Push"));
        tap("Push", "counterItemDecrease");
        assertEquals("4", count("Push"));
        assertEquals(4.0, stored(push, TimeUtilsKt.todayTimestamp()), 0.0);
    }

    @Test
    public void actionButtonsApplyTheirActionAndSave() {
        // Initial count 1, with actions +5, -4, x3 and /2 stored in that order. The taps trace 1 +
        // 5 = 6, 6 x 3 = 18, 18 - 4 = 14 and 14 / 2 = 7.
        Counter push = seed("Push", "Games", 1, 0, 0, 1, 5, 2, 4, 3, 3, 4, 2);
        tap("Push", "+ 5");
        assertEquals("6", count("Push"));
        tap("Push", "x 3");
        assertEquals("18", count("Push"));
        tap("Push", "- 4");
        assertEquals("14", count("Push"));
        tap("Push", "/ 2");
        assertEquals("7", count("Push"));
        assertEquals(7.0, stored(push, TimeUtilsKt.todayTimestamp()), 0.0);
    }

    @Test
    public void dateButtonShowsThatDaysCountAndStoresTheDate() {
        Counter push = seed("Push", "Games", 3, 0, 0);
        // toTimestamp takes a 0-based month (0 is January), while pickDate takes a 1-based one, so
        // pickDate(2024, 1, 5) later selects this same day.
        long jan5 = DateRangeUtils.toTimestamp(2024, 0, 5);
        CounterEntry entry = new CounterEntry();
        entry.setCounterId(push.getCounterId());
        entry.setCompanyId(companyId);
        entry.setDateTimestamp(jan5);
        entry.setCountValue(7);
        // An entry of 7 is stored only for 5 January 2024; today has no entry.
        db.counterEntryDao().insert(entry);

        tap("Push", "counterItemDate");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest selectable date is not after the present moment, so a future day
        // cannot be picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        app.pickDate(2024, 1, 5);
        assertEquals("05 January 2024", row("Push").actionButton.getText().toString());
        assertEquals("7", count("Push"));
        // Picking a date also writes both the date text and its day key into the stored counter.
        Counter stored = db.counterDao().getCounter(push.getCounterId());
        assertEquals("05 January 2024", stored.getSelectedDate());
        assertEquals(jan5, stored.getSelectedDateTimestamp());

        tap("Push", "counterItemDate");
        // 6 January has no entry, so the row falls back to the initial count 3.
        app.pickDate(2024, 1, 6);
        assertEquals("3", count("Push"));
    }

    @Test
    public void detailsOpenTheCounterDetailWithItsIdAndDate() {
        Counter push = seed("Push", "Games", 0, 0, 0);
        // A tap on the count opens the detail screen. The navigation arguments carry the counter's
        // id and its selected day key.
        tap("Push", "counterItemValue");
        assertEquals("counterDetailFragment", onScreen());
        assertEquals("Push", ((TextView) app.require("detailName")).getText().toString());
        Bundle args = Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentBackStackEntry().getArguments();
        assertEquals(push.getCounterId(), args.getInt("counterId"));
        assertEquals(TimeUtilsKt.todayTimestamp(), args.getLong("dateTimestamp"));
    }

    @Test
    public void leavingTheAppSetsTheCompanysCountersBackToToday() {
        // Push is moved to 5 January through the picker. Elsewhere gets another company id and the
        // same date, to show that the reset touches only the current company.
        Counter push = seed("Push", "Games", 0, 0, 0);
        tap("Push", "counterItemDate");
        app.pickDate(2024, 1, 5);
        Counter other = seed("Elsewhere", "Games", 0, 0, 0);
        other.setCompanyId(companyId + 100);
        other.setSelectedDateTimestamp(DateRangeUtils.toTimestamp(2024, 0, 5));
        db.counterDao().update(other);

        // a rotation only recreates the screen: the picked date stays
        main.recreate();
        app.settle();
        assertEquals(DateRangeUtils.toTimestamp(2024, 0, 5),
                db.counterDao().getCounter(push.getCounterId()).getSelectedDateTimestamp());

        // After closeAll, Push is back on today's key and today's date text, while the other
        // company's counter keeps 5 January.
        app.closeAll();
        Counter reset = db.counterDao().getCounter(push.getCounterId());
        assertEquals(TimeUtilsKt.todayTimestamp(), reset.getSelectedDateTimestamp());
        assertEquals(DateRangeUtils.formatDate("dd MMMM yyyy", System.currentTimeMillis()), reset.getSelectedDate());
        assertEquals(DateRangeUtils.toTimestamp(2024, 0, 5),
                db.counterDao().getCounter(other.getCounterId()).getSelectedDateTimestamp());
    }

    @Test
    public void stepsStopAtTheLimitsAndActionsAreClamped() {
        // Limited starts at 9 with min 2, max 10 and actions +5, -4, x3, /2. The increases give 10
        // and then stay at 10. Then -4 gives 6 and /2 gives 3. A further /2 gives 1.5, which is
        // raised to the minimum 2, and decrease stays at 2. Then x3 gives 6, and +5 gives 11, cut
        // to 10. A last x3 gives 30, also cut to 10.
        Counter limited = seed("Limited", "Games", 9, 2, 10, 1, 5, 2, 4, 3, 3, 4, 2);
        tap("Limited", "counterItemIncrease");
        tap("Limited", "counterItemIncrease");
        assertEquals("10", count("Limited"));
        tap("Limited", "- 4");
        tap("Limited", "/ 2");
        assertEquals("3", count("Limited"));
        tap("Limited", "/ 2");
        assertEquals("2", count("Limited"));
        tap("Limited", "counterItemDecrease");
        assertEquals("2", count("Limited"));
        tap("Limited", "x 3");
        tap("Limited", "+ 5");
        assertEquals("10", count("Limited"));
        tap("Limited", "x 3");
        assertEquals("10", count("Limited"));
        assertEquals(10.0, stored(limited, TimeUtilsKt.todayTimestamp()), 0.0);

        // Free starts at 1 with min and max 0 and actions -4, /2, /0. 1 - 4 = -3, a decrease gives
        // -4, and /2 gives -2.
        seed("Free", "Sport", 1, 0, 0, 2, 4, 4, 2, 4, 0);
        tap("Free", "- 4");
        tap("Free", "counterItemDecrease");
        assertEquals("-4", count("Free"));
        tap("Free", "/ 2");
        assertEquals("-2", count("Free"));
        // a divide action of 0 leaves the count as it is
        tap("Free", "/ 0");
        assertEquals("-2", count("Free"));
    }

    @Test
    public void oneEntryPerCounterAndDay() {
        // Two increases today and one on 5 January, starting from the initial count 0, leave
        // exactly two entries: 2 today and 1 on 5 January. Taps on the same day update that day's
        // entry.
        Counter push = seed("Push", "Games", 0, 0, 0);
        tap("Push", "counterItemIncrease");
        tap("Push", "counterItemIncrease");
        tap("Push", "counterItemDate");
        app.pickDate(2024, 1, 5);
        tap("Push", "counterItemIncrease");
        List<CounterEntry> entries = db.counterEntryDao().getList(push.getCounterId(), companyId);
        assertEquals(2, entries.size());
        assertEquals(2.0, stored(push, TimeUtilsKt.todayTimestamp()), 0.0);
        assertEquals(1.0, stored(push, DateRangeUtils.toTimestamp(2024, 0, 5)), 0.0);
    }
}

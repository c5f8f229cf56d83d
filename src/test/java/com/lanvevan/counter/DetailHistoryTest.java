/*
 * Robolectric tests for a counter's detail screen, its history screen and the history's PDF export
 * and sharing, driven through AppDriver against the Room database. Each test seeds a counter in
 * the current company's Games category and adds dated CounterEntry rows with entry, using day keys
 * built by day and monthDay. It then opens the detail screen from the home row with openDetail and
 * clicks through menus, range presets and pickers. All dates are relative to the now captured when
 * the test object is built, so the expectations follow the real calendar. The last test builds the
 * summary and entry view models directly from entries.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Counter;
import com.lanvevan.counter.room.entity.CounterEntry;
import com.lanvevan.counter.view.main.MainActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.binding2.CounterItemBinding;
import app.binding2.ToolbarListBinding;
import app.calculator.CalculatorAction;
import app.counter.menu.FileLocations;
import app.counter.viewmodel.CounterDetailRepository;
import app.date.DateRangeUtils;
import app.history.CounterSummaryViewModel;
import app.history.EntryViewModel;

/** Counter detail, its history with date ranges, and the PDF export and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DetailHistoryTest {

    private AppDriver app;
    private MainActivity main;
    private AppRoomDatabase db;
    private int companyId;
    /**
     * JUnit makes a new instance for each test, so every test has its own now. day, monthDay and
     * seed all derive from it, which keeps the dates consistent within a test.
     */
    private final Calendar now = Calendar.getInstance();

    @Before
    public void launch() {
        app = new AppDriver();
        main = (MainActivity) app.launch();
        db = AppRoomDatabase.getInstance(main);
        // The id of the company whose current-company value is 2; seed and entry both write it.
        companyId = db.companyDao().getCurrentCompany(2).getCompanyId();
    }

    /** Stores a counter of the current company in "Games", today selected; actions as type, value pairs. */
    private Counter seed(String name, double cycle, double reset, double min, double max, double... actions) {
        Counter c = new Counter();
        c.setCounterName(name);
        // Scans the category list for "Games". If it is missing, the counter's category fields
        // stay unset.
        for (Category g : LiveDataValue.of(db.categoryDao().categoryList(companyId))) {
            if (g.getCategory().equals("Games")) {
                c.setCategory("Games");
                c.setCategoryId(g.getCategoryId());
            }
        }
        c.setCompanyId(companyId);
        c.setIncreaseBy(1);
        c.setDecreaseBy(1);
        // cycle is the cycle length, and reset is the value that detailReset sets the count to, as
        // detailCountsResetsWithUndoAndPicksADate checks with reset 5.
        c.setCycleLength(cycle);
        c.setResetValue(reset);
        c.setMinValue(min);
        c.setMaxValue(max);
        c.setColorOne("#448aff");
        long today = day(0);
        c.setSelectedDateTimestamp(today);
        c.setSelectedDate(DateRangeUtils.formatDate("dd MMMM yyyy", today));
        // Also stores today's year, 0-based month and day as Calendar reports them.
        c.setSelectedDateYear(now.get(Calendar.YEAR));
        c.setSelectedDateMonth(now.get(Calendar.MONTH));
        c.setSelectedDateDay(now.get(Calendar.DAY_OF_MONTH));
        List<CalculatorAction> list = new ArrayList<>();
        for (int i = 0; i < actions.length; i += 2) {
            CalculatorAction a = new CalculatorAction();
            a.setType((int) actions[i]);
            a.setValue(actions[i + 1]);
            list.add(a);
        }
        c.setActions(list);
        db.counterDao().insert(c);
        app.settle();
        for (Counter stored : db.counterDao().getList(companyId)) {
            if (stored.getCounterName().equals(name)) {
                return stored;
            }
        }
        throw new AssertionError(name + " not stored");
    }

    /** Today's day key moved by the given number of days. */
    private long day(int offset) {
        // Works on a clone so now is not changed. Calendar.add carries over into the month and
        // year, so if now is 1 March, an offset of -2 gives 27 February (28 February in a leap
        // year).
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return DateRangeUtils.toTimestamp(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** Stores an entry as the app does (date text "dd MMMM yyyy", the day's key). */
    private void entry(Counter counter, long timestamp, double value) {
        // The year, month and day fields come from the timestamp in the default time zone, with
        // the 0-based month.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        CounterEntry e = new CounterEntry();
        e.setCounterId(counter.getCounterId());
        e.setCompanyId(companyId);
        e.setCountValue(value);
        e.setDate(DateRangeUtils.formatDate("dd MMMM yyyy", timestamp));
        e.setDateTimestamp(timestamp);
        e.setDateYear(c.get(Calendar.YEAR));
        e.setDateMonth(c.get(Calendar.MONTH));
        e.setDateDay(c.get(Calendar.DAY_OF_MONTH));
        db.counterEntryDao().insert(e);
    }

    /** The timestamp of a day of this month moved by monthOffset months. */
    private long monthDay(int monthOffset, int dayOfMonth) {
        // Month and day are passed on unchecked, so the tests rely on toTimestamp rolling them
        // over. The month now + offset may fall outside 0 to 11, and day 0 gives the last day of
        // the month before, as the comments in rangePresetsCoverWholeMonthsUpToToday state.
        return DateRangeUtils.toTimestamp(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + monthOffset, dayOfMonth);
    }

    private String text(String key) {
        // Fails with a dump of app.screen() when no view with this key is found, and only then
        // reads the TextView's text.
        assertNotNull(key + " on\n" + app.screen(), app.find(key));
        return ((TextView) app.require(key)).getText().toString();
    }

    /** The texts of every view with this id name, top to bottom. */
    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        // Only visibleViews are read, so the rows asserted on this w360dp-h1000dp screen must
        // actually be on screen.
        for (android.view.View v : AppDriver.visibleViews()) {
            if (id.equals(AppDriver.idName(v))) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private double stored(Counter counter, long timestamp) {
        // Expects an entry to exist for that day and reads its value directly. Unlike the version
        // in CounterListTest, it never returns null.
        return db.counterEntryDao().getCounterEntry(counter.getCounterId(), timestamp).getCountValue();
    }

    /** Opens the detail screen from the home row: a tap on its count. */
    private void openDetail(String name) {
        CounterItemBinding row = DataBindingUtil.findBinding(app.require(name));
        // The check for detailCount confirms the navigation before the caller clicks any detail
        // views.
        row.getValueView().performClick();
        app.settle();
        assertNotNull("detail screen", app.find("detailCount"));
    }

    private CounterDetailRepository detail() {
        // The toolbar binding around detailName exposes the detail screen's
        // CounterDetailRepository as its header model. It is used to read state that is not shown
        // as text, such as progress.
        ToolbarListBinding binding = DataBindingUtil.findBinding(app.require("detailName"));
        return binding.getHeaderModel();
    }

    @Test
    public void detailCountsResetsWithUndoAndPicksADate() {
        // Beads has cycle 10, reset value 5 and one +5 action. Its 20 is stored two days back, so
        // today has no entry and shows 0.
        Counter beads = seed("Beads", 10, 5, 0, 0, 1, 5);
        entry(beads, day(-2), 20);
        openDetail("Beads");
        assertEquals("Beads", text("detailName"));
        assertEquals(DateRangeUtils.formatDate("dd MMMM yyyy", day(0)), text("detailDate"));
        assertEquals("0", text("detailCount"));

        // 0 + 1 + 1 - 1 + 5 = 6, saved under today's key.
        app.click("detailIncrement");
        app.click("detailIncrement");
        app.click("detailDecrement");
        app.click("+ 5");
        assertEquals("6", text("detailCount"));
        assertEquals(6.0, stored(beads, day(0)), 0);

        // Reset sets the count to the reset value 5 and saves it; UNDO puts back 6 and saves that
        // too.
        app.click("detailReset");
        assertEquals("5", text("detailCount"));
        assertEquals(5.0, stored(beads, day(0)), 0);
        app.click("UNDO");
        assertEquals("6", text("detailCount"));
        assertEquals(6.0, stored(beads, day(0)), 0);

        Calendar twoDaysAgo = (Calendar) now.clone();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        app.click("detailDateIcon");
        // Calendar months are 0-based and pickDate's are 1-based, hence the + 1. The picked day
        // shows its stored 20 and becomes the counter's saved selected date.
        app.pickDate(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH) + 1, twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        assertEquals(DateRangeUtils.formatDate("dd MMMM yyyy", day(-2)), text("detailDate"));
        assertEquals("20", text("detailCount"));
        Counter after = db.counterDao().getCounter(beads.getCounterId());
        assertEquals(day(-2), after.getSelectedDateTimestamp());
        assertEquals(DateRangeUtils.formatDate("dd MMMM yyyy", day(-2)), after.getSelectedDate());
    }

    @Test
    public void countingKeepsToTheMinAndMax() {
        // Limited has min 2, max 10 and actions +5, -20, x4, /0, starting from a stored 8. 8 + 5 =
        // 13 is cut to 10, and an increase stays at 10. 10 - 20 = -10 is raised to 2, and a
        // decrease stays at 2. Then 2 x 4 = 8.
        Counter limited = seed("Limited", 0, 0, 2, 10, 1, 5, 2, 20, 3, 4, 4, 0);
        entry(limited, day(0), 8);
        openDetail("Limited");
        app.click("+ 5");
        assertEquals("10", text("detailCount"));
        app.click("detailIncrement");
        assertEquals("10", text("detailCount"));
        app.click("- 20");
        assertEquals("2", text("detailCount"));
        app.click("detailDecrement");
        assertEquals("2", text("detailCount"));
        app.click("x 4");
        assertEquals("8", text("detailCount"));
        // a divide action of 0 leaves the count as it is
        app.click("/ 0");
        assertEquals("8", text("detailCount"));
        assertEquals(8.0, stored(limited, day(0)), 0);
        // With a cycle length of 0, the header's progress is 0.
        assertEquals(Integer.valueOf(0), detail().getProgress().get());
    }

    @Test
    public void detailMenuEditsDeletesAndDuplicates() {
        // Beads is deleted first, so Other is the counter that gets duplicated. The copy is listed
        // as Other#2, while both stored rows keep the name Other.
        Counter beads = seed("Beads", 10, 0, 0, 0);
        seed("Other", 0, 0, 0, 0);
        entry(beads, day(0), 3);
        openDetail("Beads");
        app.click("detailMore");
        app.click("Edit");
        assertEquals("Beads", text("counterNameInput"));
        app.back();

        app.click("detailMore");
        app.click("Delete");
        // The first Delete is the menu item and the second is the confirm dialog's button.
        // Afterwards the list is shown again, and the counter and its entries are gone from the
        // database.
        assertNotNull(app.find("Do you really want to delete this counter?"));
        app.click("Delete");
        assertNull(app.find("detailCount"));
        assertNull(app.find("Beads"));
        assertNull(db.counterDao().getCounter(beads.getCounterId()));
        assertTrue(db.counterEntryDao().getList(beads.getCounterId(), companyId).isEmpty());

        openDetail("Other");
        app.click("detailMore");
        app.click("Duplicate");
        // Duplicate also leaves the detail screen for the list.
        assertNull(app.find("detailCount"));
        assertNotNull(app.find("Other#2"));
        List<Counter> left = db.counterDao().getList(companyId);
        assertEquals(2, left.size());
        assertEquals("Other", left.get(0).getCounterName());
        assertEquals("Other", left.get(1).getCounterName());
    }

    @Test
    public void theActivitysBarShowsOnTheListOnly() {
        seed("Beads", 0, 0, 0, 0);
        openDetail("Beads");
        app.click("detailHistoryButton");
        // On the history screen the activity's menuIcon and backIcon are hidden. Two backs, from
        // history to detail to list, show them again with the company name as the title.
        assertNull(app.find("menuIcon"));
        assertNull(app.find("backIcon"));
        app.back();
        app.back();
        assertNotNull(app.find("menuIcon"));
        assertNotNull(app.find("backIcon"));
        assertEquals(db.companyDao().getCurrentCompany(2).getCompanyName(), text("title"));
    }

    @Test
    public void historyListsThisMonthAndTheRangeSheetChangesIt() {
        // Beads has cycle 10, with entries of 4 on day 3 and 15 on day 20 of this month, 7 last
        // month and 30 eight months back.
        Counter beads = seed("Beads", 10, 0, 0, 0);
        entry(beads, monthDay(0, 3), 4);
        entry(beads, monthDay(0, 20), 15);
        entry(beads, monthDay(-1, 10), 7);
        entry(beads, monthDay(-8, 5), 30);
        openDetail("Beads");
        app.click("detailHistoryButton");

        assertEquals("Beads", text("historyName"));
        // The default range is this month, labelled "MMMM yyyy", with rows newest first. Each
        // row's cycles truncate: 15 / 10 = 1 and 4 / 10 = 0. The summary divides the total
        // instead: 19 / 10 = 1.
        assertEquals(DateRangeUtils.formatDate("MMMM yyyy", monthDay(0, 1)), text("dateRangeText"));
        assertEquals(Arrays.asList(short_(monthDay(0, 20)), short_(monthDay(0, 3))), texts("entryDate"));
        assertEquals(Arrays.asList("15", "4"), texts("entryCount"));
        assertEquals(Arrays.asList("1", "0"), texts("entryCycles"));
        assertEquals("19", text("summaryTotal"));
        assertEquals("Cycle (10)", text("summaryCycleLabel"));
        assertEquals("1", text("summaryCycles"));

        app.click("dateRangeText");
        app.click("Last month");
        assertEquals(DateRangeUtils.formatDate("MMMM yyyy", monthDay(-1, 1)), text("dateRangeText"));
        assertEquals(Arrays.asList("7"), texts("entryCount"));

        app.click("dateRangeText");
        app.click("All");
        // All spans the oldest to the newest entry and names both dates in its label. 56 / 10
        // gives 5 cycles, more than the 4 that the rows' own cycles add up to (1 + 0 + 0 + 3).
        assertEquals(Arrays.asList("15", "4", "7", "30"), texts("entryCount"));
        assertEquals(short_(monthDay(-8, 5)) + " - " + short_(monthDay(0, 20)), text("dateRangeText"));
        assertEquals("56", text("summaryTotal"));
        assertEquals("5", text("summaryCycles"));

        app.click("dateRangeText");
        app.click("Custom");
        // Custom takes both ends from pickers, and the end day 3 is included. So this month's day
        // 3 and last month's day 10 remain, shown as 4 then 7.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(monthDay(-1, 1));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(monthDay(0, 3));
        app.click("Start date");
        app.pickDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, 1);
        app.click("End date");
        app.pickDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, 3);
        app.click("OK");
        assertEquals(short_(monthDay(-1, 1)) + " - " + short_(monthDay(0, 3)), text("dateRangeText"));
        assertEquals(Arrays.asList("4", "7"), texts("entryCount"));
    }

    /**
     * The short date used in range labels and entry rows, for example "05 Jan 24".
     */
    private static String short_(long timestamp) {
        return DateRangeUtils.formatDate("dd MMM yy", timestamp);
    }

    @Test
    public void exportWritesThePdfAndOpensItShareSendsItAndNoEntriesSaysSo() throws Exception {
        // Beads has cycle 5 and entries of 4 and 14 this month.
        Counter beads = seed("Beads", 5, 0, 0, 0);
        entry(beads, monthDay(0, 3), 4);
        entry(beads, monthDay(0, 4), 14);
        openDetail("Beads");
        app.click("detailHistoryButton");

        app.click("historyExport");
        // The file name is the counter name plus "-History.pdf" in the app's PDF directory. The
        // view intent opens it as application/pdf through the app's FileProvider authority.
        File pdf = new File(FileLocations.getPdfDirectory(main) + "Beads-History.pdf");
        assertTrue(pdf.exists());
        Intent view = lastStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("com.lanvevan.counter.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("Beads-History.pdf"));

        // Texts are checked as substrings because extraction splits them across lines, and the
        // numbers are then checked with all whitespace removed.
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        for (String expected : new String[]{"myCounter", "Beads History",
                DateRangeUtils.formatDate("dd MMMM yyyy", monthDay(0, 3)) + " - " + DateRangeUtils.formatDate("dd MMMM yyyy", monthDay(0, 4)),
                "Total Click", "Cycle (5)", "No.of Entries: 2", "Grand Total", "History Generated"}) {
            assertTrue(expected + " in\n" + text, text.contains(expected));
        }
        // Summary: total 18, 18 / 5 = 3 cycles; the grand total row adds each entry's cycles: 0 + 2.
        String flat = text.replaceAll("\\s+", "");
        assertTrue(text, flat.contains("TotalClickCycle(5)183"));
        assertTrue(text, flat.contains("GrandTotal182"));

        app.click("historyShare");
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is the same content URI as the exported
        // file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Last month has no entries, so export and share each only raise the "No entry found"
        // toast. newToast() is called once before them and its result discarded.
        app.click("dateRangeText");
        app.click("Last month");
        app.newToast();
        app.click("historyExport");
        assertEquals("No entry found", app.newToast());
        app.click("historyShare");
        assertEquals("No entry found", app.newToast());
    }

    /** The newest intent the app started for another app. */
    private Intent lastStarted() {
        // A pending result's intent is taken first and cleared, so the next call falls back to the
        // newest entry of externalIntents. An empty list fails the test.
        if (app.pendingResult != null) {
            Intent intent = app.pendingResult.intent;
            app.pendingResult = null;
            return intent;
        }
        assertFalse("an intent was started", app.externalIntents.isEmpty());
        return app.externalIntents.get(app.externalIntents.size() - 1);
    }

    @Test
    public void rangePresetsCoverWholeMonthsUpToToday() {
        // Beads has no cycle, and its entries sit on month edges so that each preset's first and
        // last day is tested. This month covers the whole month, so the 16 on its last day counts
        // even when that day is still ahead.
        Counter beads = seed("Beads", 0, 0, 0, 0);
        entry(beads, monthDay(1, 0), 16);   // the last day of this month
        entry(beads, monthDay(-3, 1), 1);   // the first day 3 months back
        entry(beads, monthDay(-3, 0), 2);   // the day before it
        entry(beads, monthDay(-6, 1), 4);   // the first day 6 months back
        entry(beads, monthDay(-6, 0), 8);   // the day before it
        openDetail("Beads");
        app.click("detailHistoryButton");
        assertEquals("16", text("summaryTotal"));

        app.click("dateRangeText");
        app.click("Last 3 months");
        // Up to the end of today: the month's last day counts only when it is today.
        boolean lastDayIsToday = monthDay(1, 0) <= DateRangeUtils.today();
        // Last 3 months starts on the first day 3 months back, so only the 1 there counts, plus 16
        // when this month's last day is today. The 2 on the day before is outside the range.
        assertEquals(lastDayIsToday ? "17" : "1", text("summaryTotal"));
        assertEquals(short_(monthDay(-3, 1)) + " - " + short_(day(0)), text("dateRangeText"));

        app.click("dateRangeText");
        app.click("Last 6 months");
        // Last 6 months gives 4 + 2 + 1 = 7, plus 16 for the month's last day. The 8 before the
        // first day 6 months back is outside the range.
        assertEquals(lastDayIsToday ? "23" : "7", text("summaryTotal"));

        app.click("dateRangeText");
        app.click("This month");
        assertEquals("16", text("summaryTotal"));
    }

    @Test
    public void totalsAndCyclesTruncate() {
        // Each value is truncated before summing: 12 + 9 - 3 = 18 rather than 19.1. The cycle
        // label shows 10.9 cut to 10, and 18 over that cycle gives 1.
        Counter counter = new Counter();
        counter.setCycleLength(10.9);
        List<CounterEntry> entries = new ArrayList<>();
        for (double v : new double[]{12.7, 9.9, -3.5}) {
            CounterEntry e = new CounterEntry();
            e.setCountValue(v);
            entries.add(e);
        }
        CounterSummaryViewModel summary = new CounterSummaryViewModel(main, counter, entries);
        app.settle();
        assertEquals(Integer.valueOf(18), summary.total.get());
        assertEquals(Integer.valueOf(1), summary.average.get());
        assertEquals("Cycle (10)", summary.cycleLabel.get());

        // -3.5 shows as -3 with 0 cycles and is not positive. -25 gives -2 cycles because the
        // division truncates toward zero.
        EntryViewModel negative = new EntryViewModel(main, counter, entries.get(2));
        assertEquals(Integer.valueOf(-3), negative.count.get());
        assertEquals(Integer.valueOf(0), negative.cycleCount.get());
        assertFalse(negative.isPositive.get());
        CounterEntry big = new CounterEntry();
        big.setCountValue(-25);
        assertEquals(Integer.valueOf(-2), new EntryViewModel(main, counter, big).cycleCount.get());

        // A cycle length of 0 gives 0 cycles and the bare label "Cycle" without failing on a
        // division by zero, while the total stays 18.
        counter.setCycleLength(0);
        CounterSummaryViewModel noCycle = new CounterSummaryViewModel(main, counter, entries);
        app.settle();
        assertEquals(Integer.valueOf(18), noCycle.total.get());
        assertEquals(Integer.valueOf(0), noCycle.average.get());
        assertEquals("Cycle", noCycle.cycleLabel.get());
        assertEquals(Integer.valueOf(0), new EntryViewModel(main, counter, big).cycleCount.get());
    }
}

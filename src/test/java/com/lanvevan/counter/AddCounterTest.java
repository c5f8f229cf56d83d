/*
 * Robolectric tests that drive the add and edit counter form the way a user would, through
 * AppDriver: each test launches the app afresh, clicks and types views by id name or text, then
 * checks both the screen and the Room rows of the current company. The helpers reach the form
 * through the navigation host's primary fragment and its data binding, which is how they read the
 * chips, the error fields and the toolbar. The tests need categories named Games and Sport in the
 * current company, because category throws an AssertionError for any missing name.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Counter;
import com.lanvevan.counter.view.counter.add.AddCounterFragment;
import com.lanvevan.counter.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.binding2.AddCounterFragmentBinding;
import app.binding2.ToolbarListBinding;
import app.calculator.CalculatorAction;

/** Issue 4: adding and editing a counter, its category and its actions (calculator sheet). */
@RunWith(RobolectricTestRunner.class)
public class AddCounterTest {
    private AppDriver app;
    private MainActivity main;
    private AppRoomDatabase db;
    /**
     * Company whose counters and categories every DAO call here reads; it is looked up once per
     * test.
     */
    private int companyId;

    @Before
    public void start() {
        // A new AppDriver destroys the shared database instance and reinitializes WorkManager, so
        // no rows or work carry over from an earlier test.
        app = new AppDriver();
        // launch settles before returning the top activity, so the cast holds only if the launcher
        // ends on MainActivity.
        main = (MainActivity) app.launch();
        db = AppRoomDatabase.getInstance(main);
        companyId = db.companyDao().getCurrentCompany(2).getCompanyId();
    }

    @Test
    public void addOpensWithDefaultsAndSavesIntoTheCurrentCompany() {
        // menuIcon opens an empty add form, and these texts are the defaults a new counter starts
        // with.
        app.click("menuIcon");
        assertTrue(page() instanceof AddCounterFragment);
        assertEquals("0", text("initialCountInput"));
        assertEquals("108", text("cycleLengthInput"));
        assertEquals("1", text("increaseByInput"));
        assertEquals("1", text("decreaseByInput"));
        assertEquals("0", text("resetValueInput"));

        // The category card opens the group list, and clicking a category's name picks it and
        // returns to the form.
        app.click("categoryCard");
        app.click("Games");
        app.type("counterNameInput", "Laps");
        app.type("cycleLengthInput", "33");
        app.click("saveButton");

        List<Counter> saved = db.counterDao().getList(companyId);
        assertEquals(1, saved.size());
        Counter c = saved.get(0);
        assertEquals("Laps", c.getCounterName());
        assertEquals("Games", c.getCategory());
        assertEquals(category("Games").getCategoryId(), c.getCategoryId());
        // Numbers are stored as doubles, so the typed 33 must come back as exactly 33.0.
        assertEquals(33.0, c.getCycleLength(), 0);
        assertEquals(1.0, c.getIncreaseBy(), 0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), c.getDateYear());
        // The stored month matches Calendar.MONTH, so it is zero-based: March is stored as 2.
        assertEquals(today.get(Calendar.MONTH), c.getDateMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), c.getSelectedDateDay());
        assertTrue(c.getDateTimestamp() > 0);
        assertNotNull(c.getDate());

        // After a successful save the form is gone and the list shows the new row's name.
        assertFalse(page() instanceof AddCounterFragment);
        assertEquals("Laps", text("counterItemName"));
    }

    @Test
    public void saveChecksCategoryThenNameAndFillsEmptyNumbersWithDefaults() {
        app.click("menuIcon");
        app.click("saveButton");
        // Category is checked before name: with neither set, only the toast appears and the name
        // field carries no error.
        assertEquals("Please select category", app.newToast());
        assertNull(form().nameInputLayout.getError());

        app.click("categoryCard");
        app.click("Games");
        app.click("saveButton");
        // newToast reports only toasts shown since its previous call, so null means this save
        // raised no new toast.
        assertNull(app.newToast());
        assertEquals("Please enter valid counter name", String.valueOf(form().nameInputLayout.getError()));
        assertTrue(db.counterDao().getList(companyId).isEmpty());

        app.type("counterNameInput", "Laps");
        assertNull(form().nameInputLayout.getError());
        // Emptied number fields are filled at save time: cycle length becomes 108 and increase
        // becomes 1, while the untouched minimum stays 0.
        app.type("cycleLengthInput", "");
        app.type("increaseByInput", "");
        app.type("maxValueInput", "50");
        app.click("saveButton");
        Counter c = db.counterDao().getList(companyId).get(0);
        assertEquals(108.0, c.getCycleLength(), 0);
        assertEquals(1.0, c.getIncreaseBy(), 0);
        assertEquals(0.0, c.getMinValue(), 0);
        assertEquals(50.0, c.getMaxValue(), 0);
    }

    @Test
    public void categoryFieldPicksACategoryAndShowsItsNameAndColour() {
        app.click("menuIcon");
        app.click("categoryCard");
        // Picking a category happens on a separate page titled Groups.
        assertEquals("Groups", toolbarTitle());
        app.click("Sport");

        assertTrue(page() instanceof AddCounterFragment);
        assertEquals("Sport", text("addCounterCategoryName"));
        int colour = Color.parseColor(category("Sport").getColorOne());
        // The container's background must be a plain ColorDrawable of the category's colorOne; any
        // other drawable makes this cast throw.
        assertEquals(colour, ((ColorDrawable) form().container.getBackground()).getColor());
    }

    @Test
    public void actionSheetAddsChipsPerOperatorAndTappingAChipRemovesIt() {
        app.click("menuIcon");
        // With no operator clicked the sheet keeps its default, which the chip shows as "+".
        addAction(null, "7");
        addAction("minus", "5");
        addAction("multiply", "3");
        addAction("divide", "2");
        assertEquals(List.of("+ 7", "- 5", "x 3", "/ 2"), chips());

        // Clicking a chip's text removes that action; the other chips keep their order.
        app.click("x 3");
        assertEquals(List.of("+ 7", "- 5", "/ 2"), chips());

        app.click("categoryCard");
        app.click("Games");
        app.type("counterNameInput", "Laps");
        app.click("saveButton");
        List<CalculatorAction> stored = db.counterDao().getList(companyId).get(0).getActions();
        assertEquals(3, stored.size());
        // Actions are stored in chip order, so after removing "x 3" index 1 is the minus 5 (type
        // 2) and index 2 is the divide (type 4).
        assertEquals(2, stored.get(1).getType());
        assertEquals(5.0, stored.get(1).getValue(), 0);
        assertEquals(4, stored.get(2).getType());
    }

    @Test
    public void actionValueMustBeAWholeNumberAndCloseAddsNothing() {
        app.click("menuIcon");
        app.click("addActionButton");
        app.click("actionSaveButton");
        // An empty value is rejected with the input layout's error text, and so is a fraction such
        // as 1.5.
        assertEquals("Please enter valid action value", text("textinput_error"));
        app.type("actionValueInput", "1.5");
        app.click("actionSaveButton");
        assertEquals("Please enter valid action value", text("textinput_error"));
        app.type("actionValueInput", "3");
        // A whole number clears the error, so no textinput_error view is shown any more.
        assertNull(app.find("textinput_error"));
        // the keyboard's Done keeps to the same rule
        app.type("actionValueInput", "");
        ((TextView) app.require("actionValueInput")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // onEditorAction bypasses AppDriver, so settle is called here to let the validation run.
        app.settle();
        assertEquals("Please enter valid action value", text("textinput_error"));
        // A rejected value keeps the sheet open.
        assertNotNull(app.find("actionSaveButton"));

        app.click("addActionClose");
        // Closing the sheet adds no action.
        assertNull(app.find("actionSaveButton"));
        assertTrue(chips().isEmpty());
    }

    @Test
    public void editFromTheDetailMenuLoadsTheCounterAndUpdatesIt() {
        Category games = category("Games");
        Counter seed = new Counter();
        seed.setCompanyId(companyId);
        seed.setCategoryId(games.getCategoryId());
        seed.setCategory(games.getCategory());
        seed.setColorOne(games.getColorOne());
        seed.setCounterName("Laps");
        seed.setCycleLength(33);
        seed.setIncreaseBy(2);
        seed.setDecreaseBy(1);
        seed.setInTrash(2);
        // This made-up creation timestamp is checked after the edit to prove that editing keeps
        // it.
        seed.setDateTimestamp(1000L);
        seed.setSelectedDateTimestamp(System.currentTimeMillis());
        CalculatorAction plus = new CalculatorAction();
        plus.setType(1);
        plus.setValue(4);
        seed.setActions(new ArrayList<>(List.of(plus)));
        db.counterDao().insert(seed);
        // Lets the observed list query pick up the inserted row before the test clicks it.
        app.settle();

        app.click("0"); // the row's count opens the counter's details
        ((ToolbarListBinding) binding(page())).menuImage.performClick();
        app.settle();
        pickPopupItem("Edit");

        assertTrue(page() instanceof AddCounterFragment);
        assertEquals("Laps", text("counterNameInput"));
        assertEquals("Games", text("addCounterCategoryName"));
        assertEquals("33", text("cycleLengthInput"));
        assertEquals("2", text("increaseByInput"));
        assertEquals(List.of("+ 4"), chips());

        app.type("counterNameInput", "Lengths");
        app.click("saveButton");
        List<Counter> saved = db.counterDao().getList(companyId);
        // Saving an edit updates the row instead of inserting a second counter.
        assertEquals(1, saved.size());
        assertEquals("Lengths", saved.get(0).getCounterName());
        assertEquals(1000L, saved.get(0).getDateTimestamp());
        assertEquals(1, saved.get(0).getActions().size());
        // After the edit the detail page is shown again, displaying the new name.
        assertTrue(binding(page()) instanceof ToolbarListBinding);
        assertNotNull(app.find("Lengths"));
    }

    @Test
    public void closeIconGoesBackWithoutSaving() {
        app.click("menuIcon");
        app.click("categoryCard");
        app.click("Games");
        app.type("counterNameInput", "Laps");
        ViewGroup toolbar = (ViewGroup) app.require("toolbar");
        // The toolbar's close icon has no id or text, so every ImageButton child is clicked
        // instead.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        app.settle();
        assertFalse(page() instanceof AddCounterFragment);
        // The main list's All text is back on screen and nothing was saved.
        assertNotNull(app.find("All"));
        assertTrue(db.counterDao().getList(companyId).isEmpty());
    }

    // --- helpers

    private Fragment page() {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The current destination is the navigation host's primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Object binding(Fragment fragment) {
        // DataBindingUtil.getBinding returns null for a view that data binding did not inflate.
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    private AddCounterFragmentBinding form() {
        return (AddCounterFragmentBinding) binding(page());
    }

    private String text(String id) {
        // require throws IllegalArgumentException when no view matches; a view that is not a
        // TextView throws ClassCastException.
        return ((TextView) app.require(id)).getText().toString();
    }

    private String toolbarTitle() {
        ViewGroup toolbar = (ViewGroup) app.require("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                // The first TextView child of the toolbar is taken as its title; null is returned
                // when it has none.
                return ((TextView) toolbar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private Category category(String name) {
        for (Category c : LiveDataValue.of(db.categoryDao().categoryList(companyId))) {
            // The match is exact and case-sensitive, and the first category with the name wins.
            if (name.equals(c.getCategory())) {
                return c;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private void addAction(String operator, String value) {
        // Each call opens the sheet anew, so the sheet must have closed after the previous save.
        app.click("addActionButton");
        if (operator != null) {
            app.click(operator);
        }
        app.type("actionValueInput", value);
        app.click("actionSaveButton");
    }

    /** The host's click does not reach a popup menu's rows (a ListView item click), so pick it here. */
    private void pickPopupItem(String title) {
        View row = app.require(title);
        // Climbs from the matched text to the row that is a direct child of the list.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    private List<String> chips() {
        ViewGroup list = form().actionList;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View chip = list.getChildAt(i);
            // Only TextView children count as chips, read in layout order.
            if (chip instanceof TextView) {
                texts.add(((TextView) chip).getText().toString());
            }
        }
        return texts;
    }
}

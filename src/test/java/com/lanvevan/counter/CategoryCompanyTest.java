/*
 * Drives the group (category) and company screens through AppDriver and checks both the views and
 * the Room rows behind them. start launches the app and keeps the app and the database instance in
 * fields that every helper uses, so each test calls start first. Helpers create companies,
 * counters and entries directly through the DAOs, read categories by taking a LiveData value, and
 * read view text by key. The tests then click through the drawer, the groups screen, the company
 * sheet and the profile screen, and compare what is shown with what the DAOs return.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Company;
import com.lanvevan.counter.room.entity.Counter;
import com.lanvevan.counter.room.entity.CounterEntry;
import com.lanvevan.counter.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Categories and companies: list, add, edit, delete, switch (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class CategoryCompanyTest {

    /**
     * Both fields are set by start and replaced when a test closes the app and relaunches it.
     */
    private AppDriver app;
    private AppRoomDatabase db;

    private Activity start() {
        app = new AppDriver();
        Activity main = app.launch();
        db = AppRoomDatabase.getInstance(main);
        return main;
    }

    private Company current() {
        // Flag 2 marks the current company; pickingAnotherCompanyMakesItCurrent shows that a
        // company switched away from is left with 1.
        return db.companyDao().getCurrentCompany(2);
    }

    private Company addCompany(String name) {
        Company company = new Company();
        company.setCompanyName(name);
        // New companies are stored with flag 1, so they are not current. The stored row is then
        // found by name to get its generated id; with duplicate names the first match in getList
        // wins, and no match throws AssertionError.
        company.setCurrentCompany(1);
        db.companyDao().insert(company);
        for (Company c : db.companyDao().getList()) {
            if (name.equals(c.getCompanyName())) {
                return c;
            }
        }
        throw new AssertionError(name + " not stored");
    }

    private List<Category> categories(int companyId) {
        // Reads the LiveData's value through LiveDataValue, so these checks see the rows the
        // screens observe.
        return LiveDataValue.of(db.categoryDao().categoryList(companyId));
    }

    /**
     * Returns null when no category of that company has the name, which the tests use to assert
     * that one was deleted.
     */
    private Category category(int companyId, String name) {
        for (Category c : categories(companyId)) {
            if (name.equals(c.getCategory())) {
                return c;
            }
        }
        return null;
    }

    private List<String> names(List<Category> list) {
        List<String> out = new ArrayList<>();
        for (Category c : list) {
            out.add(c.getCategory());
        }
        return out;
    }

    private String text(String key) {
        return ((TextView) app.require(key)).getText().toString();
    }

    /** The texts of a list's rows, first text of each row. */
    private List<String> rows(String listId) {
        ViewGroup list = (ViewGroup) app.require(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(firstText(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * Depth-first: the first TextView found wins, even when its text is empty. Returns null for a
     * view with no TextView inside.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private void openGroups() {
        app.click("backIcon");
        app.click("Groups");
    }

    /** Job 1: the Groups screen lists the current company's categories, adds one, and the add-counter form picks it. */
    @Test
    public void groupsScreenListsAddsAndPicksCategories() throws Exception {
        start();
        int companyId = current().getCompanyId();
        int shopId = addCompany("Shop").getCompanyId();
        Category travel = new Category();
        travel.setCompanyId(shopId);
        travel.setCategory("Travel");
        // The DAO's insert is a suspend function. runBlocking passes it the continuation so it can
        // be called from Java. "Travel" belongs to the other company, so the current company's
        // Groups screen must not show it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.categoryDao().insert(travel, cont));

        openGroups();
        assertNotNull(app.find("Others"));
        assertNotNull(app.find("Miscellaneous counters"));
        assertNotNull(app.find("Sport"));
        assertNull(app.find("Travel"));

        app.click("addButton");
        assertEquals("Add group", text("categorySave"));
        app.click("categorySave");
        assertNotNull(app.find("Please enter valid group name"));
        // An empty name is refused, and the current company keeps only its three seeded
        // categories.
        assertEquals(3, categories(companyId).size());

        app.type("categoryName", "Books");
        app.type("categoryNote", "Reading");
        // Swatch n stores colour type n - 1: the third swatch gives 2 here, and in
        // currentCompanyIsShownAndSaved the fourth gives 3.
        app.click("colorSwatch#3");
        app.click("categorySave");
        assertNull(app.find("categorySave"));
        assertNotNull(app.find("Books"));
        assertNotNull(app.find("Reading"));
        Category books = category(companyId, "Books");
        assertEquals("Reading", books.getNote());
        assertEquals(2, books.getColorType());
        assertEquals("#9c27b0", books.getColorOne());
        // Groups added by the user get isEditable 1. The seeded "Others" has 2 and refuses the
        // edit dialog with a toast.
        assertEquals(1, books.getIsEditable());

        app.back();
        app.click("menuIcon");
        app.click("categoryCard");
        app.click("Books");
        // Choosing the new group in the add-counter form's category sheet fills the form's
        // category name.
        assertEquals("Books", text("addCounterCategoryName"));
    }

    /** Job 2: only editable categories open the filled dialog; saving updates, delete needs the confirm. */
    @Test
    public void editableCategoryIsUpdatedAndDeletedAfterConfirm() {
        start();
        int companyId = current().getCompanyId();
        int gamesId = category(companyId, "Games").getCategoryId();
        openGroups();

        app.click("Others");
        assertEquals("You can't edit this category.", app.newToast());
        assertNull(app.find("categorySave"));

        app.click("Games");
        assertEquals("Games", text("categoryName"));
        assertEquals("Update group", text("categorySave"));
        app.type("categoryName", "Chess");
        app.click("colorSwatch#3");
        app.click("categorySave");
        assertNotNull(app.find("Chess"));
        assertNull(app.find("Games"));
        Category chess = category(companyId, "Chess");
        // Updating keeps the category's id, so the rename changes the existing row and does not
        // add a new one.
        assertEquals(gamesId, chess.getCategoryId());
        assertEquals(2, chess.getColorType());

        app.click("Chess");
        app.click("categoryDelete");
        // Cancel leaves the row in place; only the dialog's confirm deletes it, leaving "Others"
        // and "Sport" in stored order.
        app.click("Cancel");
        assertNotNull(category(companyId, "Chess"));
        app.click("categoryDelete");
        app.click("customDialogConfirm");
        assertNull(category(companyId, "Chess"));
        assertNull(app.find("Chess"));
        assertEquals(List.of("Others", "Sport"), names(categories(companyId)));
    }

    /** Job 3: the select-company sheet's button opens the profile screen, which inserts a company and reopens main. */
    @Test
    public void newCompanyIsInsertedAndMainReopens() {
        Activity main = start();
        app.click("title");
        app.click("selectCompanyAction");
        // The name is typed with spaces around it and stored trimmed as "Shop"; the new company
        // does not become current.
        app.type("companyName", " Shop ");
        app.click("companyProfileSubmit");

        assertTrue(app.current() instanceof MainActivity);
        // The profile screen opens a new MainActivity instance and does not return to the old one.
        assertNotSame(main, app.current());
        assertEquals(2, db.companyDao().getCompanyCount());
        assertEquals("myCounter", current().getCompanyName());
        assertTrue(db.companyDao().getCompanyNameList().contains("Shop"));
    }

    /** The profile screen's name checks: empty, then a duplicate after trimming and ignoring case. */
    @Test
    public void companyNameMustBeFilledAndUnique() {
        start();
        app.click("title");
        app.click("selectCompanyAction");

        app.click("companyProfileSubmit");
        assertNotNull(app.find("Please enter valid expense book name"));
        // The name matches the default company after trimming and ignoring case, so it is refused
        // and the count stays 1. Typing a unique name clears the message without another submit.
        app.type("companyName", "  MYCOUNTER ");
        app.click("companyProfileSubmit");
        assertNotNull(app.find("This expense book name already present. Please enter unique expense book name"));
        assertEquals(1, db.companyDao().getCompanyCount());
        app.type("companyName", "Shop");
        assertNull(app.find("This expense book name already present. Please enter unique expense book name"));
    }

    /** Job 4, edit: the drawer's company row opens the current company, filled, and saves its fields. */
    @Test
    public void currentCompanyIsShownAndSaved() {
        start();
        Company company = current();
        company.setOwnerName("Ann");
        company.setMobileNumber("555");
        db.companyDao().update(company);

        app.click("backIcon");
        app.click("arrowRight");
        assertEquals("myCounter", text("companyName"));
        assertEquals("Ann", text("ownerName"));
        assertEquals("555", text("mobileInput"));

        // An empty name and a whitespace-only name are both refused with the same message, and
        // nothing is saved.
        app.type("companyName", "");
        app.click("saveButton");
        assertNotNull(app.find("Please enter valid counter register name"));
        assertEquals("myCounter", current().getCompanyName());
        app.type("companyName", "   ");
        app.click("saveButton");
        assertNotNull(app.find("Please enter valid counter register name"));
        assertEquals("myCounter", current().getCompanyName());

        app.type("companyName", "Home");
        app.type("ownerName", "Bob");
        app.type("mobileInput", "777");
        app.click("colorSwatch#3");
        app.click("saveButton");
        Company saved = current();
        assertEquals(company.getCompanyId(), saved.getCompanyId());
        assertEquals("Home", saved.getCompanyName());
        assertEquals("Bob", saved.getOwnerName());
        assertEquals("777", saved.getMobileNumber());
        assertEquals(2, saved.getColorType());
        assertEquals("Home", text("title"));

        // after a rotation, the colour picked on the recreated screen is the one saved
        app.click("backIcon");
        app.click("arrowRight");
        // recreate rebuilds the screen as a rotation would. Picking the fourth swatch afterwards
        // must save colour type 3, not the value picked before the rebuild.
        app.current().recreate();
        app.settle();
        app.click("colorSwatch#4");
        app.click("saveButton");
        assertEquals(3, current().getColorType());
    }

    private void seedCounterWithEntry(int companyId) {
        Counter counter = new Counter();
        counter.setCounterName("Laps " + companyId);
        counter.setCategory("Sport");
        counter.setCompanyId(companyId);
        counter.setIncreaseBy(1);
        counter.setDecreaseBy(1);
        counter.setColorOne("#43a047");
        counter.setActions(new ArrayList<>());
        db.counterDao().insert(counter);
        CounterEntry entry = new CounterEntry();
        // The company's only counter is read back to get its generated id for the entry.
        entry.setCounterId(db.counterDao().getList(companyId).get(0).getCounterId());
        entry.setCompanyId(companyId);
        entry.setCountValue(3);
        db.counterEntryDao().insert(entry);
    }

    /**
     * Deletes the current company through the drawer's company row, its delete button and the
     * dialog's confirm.
     */
    private void deleteCurrentCompany() {
        app.click("backIcon");
        app.click("arrowRight");
        app.click("deleteButton");
        app.click("customDialogConfirm");
    }

    /** Job 4, delete: the company goes with its counters and entries; the splash makes another current, or the default. */
    @Test
    public void deletedCompanyTakesItsDataAndAnotherBecomesCurrent() {
        start();
        Company first = current();
        Company shop = addCompany("Shop");
        seedCounterWithEntry(first.getCompanyId());
        seedCounterWithEntry(shop.getCompanyId());
        int firstCounterId = db.counterDao().getList(first.getCompanyId()).get(0).getCounterId();

        // Deleting the first company removes its counters and entries, keeps Shop's counter, and
        // makes Shop current in a new MainActivity.
        deleteCurrentCompany();
        assertTrue(app.current() instanceof MainActivity);
        assertNull(db.companyDao().getCompany(first.getCompanyId()));
        assertEquals(shop.getCompanyId(), current().getCompanyId());
        assertEquals("Shop", text("title"));
        assertTrue(db.counterDao().getList(first.getCompanyId()).isEmpty());
        assertTrue(db.counterEntryDao().getList(firstCounterId, first.getCompanyId()).isEmpty());
        assertEquals(1, db.counterDao().getList(shop.getCompanyId()).size());

        // Deleting the last company leaves exactly one company again, a new default with a
        // different id.
        deleteCurrentCompany();
        assertEquals(1, db.companyDao().getCompanyCount());
        assertNotEquals(shop.getCompanyId(), current().getCompanyId());
        assertEquals("myCounter", text("title"));
    }

    /** Job 5: MainActivity's title opens the sheet, current company first; picking another switches. */
    @Test
    public void pickingAnotherCompanyMakesItCurrent() {
        Activity main = start();
        Company first = current();
        Company shop = addCompany("Shop");

        app.click("title");
        // The sheet lists the current company first; after the switch the order flips.
        assertEquals(List.of("myCounter", "Shop"), rows("companyRecyclerView"));
        app.click("Shop");

        assertNotSame(main, app.current());
        assertEquals("Shop", text("title"));
        assertEquals(shop.getCompanyId(), current().getCompanyId());
        // The company switched away from is left with flag 1.
        assertEquals(1, db.companyDao().getCompany(first.getCompanyId()).getCurrentCompany());
        app.click("title");
        assertEquals(List.of("Shop", "myCounter"), rows("companyRecyclerView"));
    }

    /** The current company gets Others, Games and Sport once; a company that has categories is left alone. */
    @Test
    public void defaultCategoriesAreSeededOncePerCompany() throws Exception {
        start();
        addCompany("Shop");
        app.click("title");
        app.click("Shop");
        int shopId = current().getCompanyId();
        List<Category> seeded = categories(shopId);
        // Switching to Shop seeds "Others", "Games" and "Sport" in that order. "Others" has
        // isEditable 2, "Games" has 1, and "Sport" has colour type 10.
        assertEquals(List.of("Others", "Games", "Sport"), names(seeded));
        assertEquals("Miscellaneous counters", seeded.get(0).getNote());
        assertEquals(2, seeded.get(0).getIsEditable());
        assertEquals(1, seeded.get(1).getIsEditable());
        assertEquals(10, seeded.get(2).getColorType());

        Category games = seeded.get(1);
        // After "Games" is deleted and the app is relaunched, it is not seeded again because Shop
        // already has categories. db is fetched again from the new launch.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.categoryDao().delete(games, cont));
        app.closeAll();
        app = new AppDriver();
        app.launch();
        db = AppRoomDatabase.getInstance(app.current());
        assertEquals(List.of("Others", "Sport"), names(categories(shopId)));
    }
}

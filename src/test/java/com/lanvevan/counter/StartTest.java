/*
 * Robolectric tests of start-up: AppController's onCreate applies the night mode stored under
 * theme in the myCounter preferences, and launching through AppDriver lands on MainActivity with
 * one default company, the drawer fragment and the empty home list. Each test builds its own
 * driver. The database is reached through AppRoomDatabase.getInstance and its DAOs, and
 * LiveDataValue waits for queries that answer through LiveData.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Company;
import com.lanvevan.counter.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.drawer.NavigationDrawerFragment;

/** The start: application set-up, the splash's routing, the first company and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appControllerAppliesTheStoredTheme() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("myCounter", Context.MODE_PRIVATE);
        // commit writes at once, so the onCreate call below already sees the stored mode.
        prefs.edit().putInt("theme", AppCompatDelegate.MODE_NIGHT_YES).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().remove("theme").commit();
        // With the key removed, onCreate falls back to MODE_NIGHT_FOLLOW_SYSTEM rather than
        // keeping the mode set by the earlier call.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstRunMakesTheDefaultCompanyOnceAndOpensMain() {
        AppDriver app = new AppDriver();
        Activity first = app.launch();
        assertTrue(first instanceof MainActivity);
        AppRoomDatabase db = AppRoomDatabase.getInstance(first);
        Company company = db.companyDao().getCurrentCompany(2);
        assertEquals("myCounter", company.getCompanyName());
        assertEquals(1, db.companyDao().getCompanyCount());

        // Closing every screen and launching again acts as a second start; the count stays at 1,
        // so the default company is not made again.
        app.closeAll();
        assertTrue(new AppDriver().launch() instanceof MainActivity);
        assertEquals(1, db.companyDao().getCompanyCount());
    }

    @Test
    public void homeScreenShowsCompanyDrawerCategoriesAndEmptyList() {
        AppDriver app = new AppDriver();
        MainActivity main = (MainActivity) app.launch();
        assertEquals("myCounter", main.binding.title.getText().toString());
        Fragment drawer = main.getSupportFragmentManager().findFragmentById(R.id.drawerContainer);
        assertTrue(drawer instanceof NavigationDrawerFragment);
        assertNotNull(app.find("No counters yet!\nPress + to add one"));

        int companyId = AppRoomDatabase.getInstance(main).companyDao().getCurrentCompany(2).getCompanyId();
        List<String> names = new ArrayList<>();
        // categoryList answers through LiveData, so LiveDataValue waits for its first value before
        // the names are collected.
        for (Category c : LiveDataValue.of(AppRoomDatabase.getInstance(main).categoryDao().categoryList(companyId))) {
            names.add(c.getCategory());
        }
        assertEquals(List.of("Others", "Games", "Sport"), names);
    }
}

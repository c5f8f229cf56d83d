/*
 * Drives the main screen through AppDriver in Robolectric: each test launches a fresh driver,
 * opens the end-side drawer by tapping the backIcon view, taps rows by text or view id, and checks
 * what follows. Results are read from intents handed to other apps (kept in the driver's
 * externalIntents), toasts, PreferenceStore values, files on disk and WorkManager work tagged with
 * the backup worker's class name. The helpers share the app field, so a test must set it, directly
 * or through openSettings, before calling openDrawer or lastOutside.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.lanvevan.counter.view.main.MainActivity;
import com.lanvevan.counter.workmanager.backup.BackupWorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;

/** Issue 7: the navigation drawer, the settings list (theme, backup settings) and the app version. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {

    /**
     * Set anew by each test, or by openSettings; the helpers below read it and throw a
     * NullPointerException if it is unset.
     */
    private AppDriver app;

    /**
     * Returns the MainActivity that was current before the tap, then asserts that the drawer at
     * Gravity.END is open on the activity current after it; if the current screen is not a
     * MainActivity the cast throws.
     */
    private MainActivity openDrawer() {
        MainActivity main = (MainActivity) app.current();
        app.click("backIcon");
        assertTrue(((MainActivity) app.current()).binding.drawer.isDrawerOpen(Gravity.END));
        return main;
    }

    /**
     * Starts a new driver, so any earlier one in the test is dropped, then reaches the settings
     * list through the drawer's Settings row and returns the MainActivity that shows it.
     */
    private MainActivity openSettings() {
        app = new AppDriver();
        app.launch();
        openDrawer();
        app.click("Settings");
        return (MainActivity) app.current();
    }

    /** The intent the app started for another app, newest. */
    private Intent lastOutside() {
        // With no intent recorded the list is empty and get(-1) throws IndexOutOfBoundsException.
        return app.externalIntents.get(app.externalIntents.size() - 1);
    }

    @Test
    public void drawerIconOpensTheDrawerWhoseRowsWork() {
        app = new AppDriver();
        app.launch();
        MainActivity main = openDrawer();
        for (String text : new String[]{"Guest User", "Sign in", "myCounter#2", "Groups", "No account linked",
                "Settings", "Share", "Rate us"}) {
            assertNotNull(text, app.find(text));
        }

        app.click("Share");
        Intent chooser = lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("myCounter - Digital counter on your phone"));
        assertFalse(main.binding.drawer.isDrawerOpen(Gravity.END));

        // The tapped row keeps its icon and title.
        openDrawer();
        ViewGroup shareRow = (ViewGroup) app.find("Share").getParent();
        ImageView icon = (ImageView) shareRow.getChildAt(0);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // getCreatedFromResId names the resource the drawable was loaded from, so this checks that
        // the row still shows ic_share and no other image.
        assertEquals(R.drawable.ic_share, shadowOf(icon.getDrawable()).getCreatedFromResId());

        app.click("Groups");
        assertNotNull(app.find("Add group"));
        assertFalse(main.binding.drawer.isDrawerOpen(Gravity.END));
        // On the Groups screen the end drawer is locked closed, so it can't be swiped open there.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.binding.drawer.getDrawerLockMode(Gravity.END));

        app.back();
        openDrawer();
        app.click("myCounter#2");
        assertNotNull(app.find("Edit counter register"));
        assertEquals("myCounter", ((TextView) app.find("companyName")).getText().toString());
    }

    @Test
    public void drawerHeaderFollowsTheDriveAccount() {
        AppDriver.startProcess();
        Context context = RuntimeEnvironment.getApplication();
        // A user who signed in to Drive on an earlier visit (the stand-in's sign-in screen result).
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.getClient(context, null).getSignInIntent());
        // getClient set the stub's static context, and getSignedInAccountFromIntent saved the name
        // carried by getSignInIntent (Drive User unless the signin.account property is set), so
        // this launch finds a signed-in account and the header shows it.
        app = new AppDriver();
        app.launch();
        MainActivity main = openDrawer();
        assertNotNull(app.find("Drive User"));
        assertNotNull(app.find("Drive User's Google Drive"));

        // The stub's signOut removes the saved name, so getLastSignedInAccount gives null and the
        // header falls back to Guest User.
        app.click("Sign out");
        assertEquals("Sign out successfully", app.newToast());
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        assertFalse(main.binding.drawer.isDrawerOpen(Gravity.END));
        openDrawer();
        assertNotNull(app.find("Guest User"));

        app.click("Sign in");
        assertNotNull(app.find("Backup & restore"));
        assertFalse(main.binding.drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void rateUsOpensTheStoreOrSaysNothingCanOpenIt() {
        app = new AppDriver();
        app.launch();
        openDrawer();
        app.click("Rate us");
        Intent view = lastOutside();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/details"));

        // A device with no browser: starting the view intent fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openDrawer();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, so this tap expects the app to turn that failure into
        // the toast below.
        app.click("Rate us");
        assertEquals("No application can handle this request. Please install a web browser or check your URL.",
                app.newToast());
    }

    @Test
    public void settingsListShowsThemeBackupAndAppVersion() {
        openSettings();
        for (String text : new String[]{"Theme", "System default", "Auto backup", "Backup now",
                "Backup location"}) {
            assertNotNull(text, app.find(text));
        }
        // Climbs from the Theme text through its parents to the RecyclerView that holds the rows,
        // so that the list can be scrolled.
        View list = app.find("Theme");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(2);
        // Settled after scrolling to position 2, the third row, so that row is laid out before the
        // App version lookup.
        app.settle();
        assertNotNull(app.find("App version"));
        // VersionBinding writes this fixed text (the manifest says 1.0).
        assertEquals("v1.0.5", ((TextView) app.find("versionText")).getText().toString());
    }

    @Test
    public void themeChoiceIsStoredAndAppliedByRecreatingTheScreen() {
        Activity before = openSettings();
        app.click("Theme");
        assertNotNull(app.find("Choose theme"));
        assertNotNull(app.find("Light"));
        app.click("Dark");

        // The choice is saved under the key theme; MODE_NIGHT_YES is 2, so a missing key, read as
        // the default 0, fails here.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceStore.preferences.getInt("theme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MainActivity after = (MainActivity) app.current();
        // A different instance proves the screen was recreated to apply the mode rather than
        // restyled in place.
        assertNotSame(before, after);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                after.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertNull(app.find("Choose theme"));
        assertNotNull(app.find("Dark"));
        // The window shows the theme's dark background, and the list's bar title stays light on it.
        TypedValue background = new TypedValue();
        after.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(background.data, ((ColorDrawable) after.getWindow().getDecorView().getBackground()).getColor());
        // Back on the recreated list, the drawer still opens.
        app.back();
        assertEquals(Color.WHITE, ((TextView) app.find("title")).getCurrentTextColor());
        openDrawer();
    }

    @Test
    public void autoBackupSwitchIsStored() {
        openSettings();
        assertNotNull(app.find("Your data is backed up automatically every day."));
        // Each visible switch must start checked, since auto backup is on by default, and is
        // clicked once to turn it off.
        for (View v : AppDriver.visibleViews()) {
            if (v instanceof SwitchCompat) {
                assertTrue(((SwitchCompat) v).isChecked());
                v.performClick();
            }
        }
        app.settle();
        // With a default of true, only a stored false passes.
        assertFalse(PreferenceStore.preferences.getBoolean("isAutoBackup", true));
        assertNull(app.find("Your data is backed up automatically every day."));

        app.back();
        openDrawer();
        // Reopening the list from the drawer still hides the description, so the off state
        // survives a fresh visit to the list.
        app.click("Settings");
        assertNull(app.find("Your data is backed up automatically every day."));
    }

    @Test
    public void backupFileNameMakesALocalBackup() throws Exception {
        Activity main = openSettings();
        app.click("Backup now");
        EditText name = (EditText) app.find("fileNameInput");
        assertTrue(name.getText().toString().startsWith("Backup-"));

        // A name made of a single space is refused, with the error shown on the field.
        app.type("fileNameInput", " ");
        app.click("backupButton");
        assertEquals("Please enter valid file name", name.getError().toString());

        app.type("fileNameInput", "MyCounters");
        app.click("backupButton");
        assertNull(app.find("fileNameInput"));
        // The backup goes to the myCounter/Backup folder of the app's external files dir, named
        // after the input with .mycounter added.
        File backup = new File(main.getExternalFilesDir(null), "myCounter/Backup/MyCounters.mycounter");
        assertTrue(backup.exists());
        assertTrue(backup.length() > 0);

        // a backup that can't be written (no folder "Old" there) is tried again, not reported done
        app.click("Backup now");
        // The slash points the name into a folder Old that does not exist, so the write fails.
        app.type("fileNameInput", "Old/Copy");
        app.click("backupButton");
        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(main).getWorkInfosByTag(BackupWorkManager.class.getName()).get()) {
            states.add(info.getState());
        }
        // An ENQUEUED entry shows that the failed write was scheduled to run again.
        assertTrue(states.contains(WorkInfo.State.ENQUEUED));
    }
}

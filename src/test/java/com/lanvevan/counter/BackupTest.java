/*
 * Tests the backup screen end to end through AppDriver: saving and listing phone backups,
 * restoring from a picked file, and Drive sign-in, listing, restore, upload and sign-out. Before
 * each test a new DriveServer is started in a temporary directory, and its local URL is put into
 * the drive.rootUrl system property; the server is stopped after the test. Sign-in requests are
 * answered by sending the request's own extras back as an OK result. Helpers at the bottom seed
 * and read Drive folders directly through DriveFolderCreator, DriveFileUploader and DriveService,
 * and rename or read the current company in the Room database.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.services.drive.model.File;
import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Company;
import com.lanvevan.counter.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.counter.menu.FileLocations;
import drive.DriveFileUploader;
import drive.DriveFolderCreator;
import drive.DriveService;
import standin.drive.DriveServer;

/** The backup screen: phone backups, restore, and Google Drive through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * This is the same application context the launched app runs in, so FileLocations paths and
     * the database file seen here are the app's own.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DriveServer drive;

    @Before
    public void startDrive() throws Exception {
        // The value returned by start(0) is used as the port in the URL. The trailing slash makes
        // the URL a base for relative paths.
        drive = new DriveServer(Files.createTempDirectory("drive").toFile());
        System.setProperty("drive.rootUrl", "http://127.0.0.1:" + drive.start(0) + "/");
    }

    @After
    public void stopDrive() {
        drive.stop();
    }

    @Test
    public void backupScreenOpensFromTheDrawerLabelAndAccountRow() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click("backIcon");
        app.click("Sign in");
        assertNotNull(app.find("Google Drive"));
        assertNotNull(app.find("Phone Storage"));

        // back leaves the backup screen, so its tab label disappears. The screen is then reopened
        // from the account row, which reads "No account linked" while signed out.
        app.back();
        assertNull(app.find("Phone Storage"));
        app.click("backIcon");
        app.click("No account linked");
        assertNotNull(app.find("Google Drive"));
        assertNotNull(app.find("Phone Storage"));
    }

    @Test
    public void saveMakesALocalBackupThatThePhoneTabLists() {
        AppDriver app = openBackupScreen();
        assertNotNull(app.find("No backup found on this phone"));

        app.click("saveBackup");
        java.io.File[] saved = new java.io.File(FileLocations.getBackupDirectory(context)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Backup-.*\\.mycounter"));
        assertNotNull(app.find(saved[0].getName().replace(".mycounter", "")));
        // The row's subtitle is the modification time in US format, " - ", then the size divided
        // by 1024.0. For example, a 20480-byte file shows "20.0  KB", with two spaces before KB.
        assertNotNull(app.find(new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a", java.util.Locale.US)
                .format(saved[0].lastModified()) + " - " + saved[0].length() / 1024.0 + "  KB"));
        assertNull(app.find("No backup found on this phone"));

        // the list still follows the database after the backup: a counter added now shows
        app.back();
        app.click("menuIcon");
        app.click("categoryCard");
        app.click("Games");
        app.type("counterNameInput", "Beads");
        app.click("saveButton");
        assertNotNull(app.find("Beads"));
    }

    @Test
    public void restoreFromAPickedFileReplacesTheDatabaseAndRestarts() throws Exception {
        AppDriver app = openBackupScreen();
        renameCurrentCompany("Saved Co");
        app.click("saveBackup");
        // Only one backup exists, and it was taken while the company was named "Saved Co"; the
        // rename after it gives the restore a visible change to undo.
        java.io.File backup = new java.io.File(FileLocations.getBackupDirectory(context)).listFiles()[0];
        renameCurrentCompany("Changed Co");

        // A plain text file in the cache is offered first, to check that a non-backup is refused
        // with a toast and the data is left unchanged.
        java.io.File note = new java.io.File(context.getCacheDir(), "note.txt");
        Files.write(note.toPath(), "not a backup".getBytes());
        pickForRestore(app, note);
        assertEquals("Please select valid file", app.newToast());
        assertEquals("Changed Co", currentCompanyName());

        pickForRestore(app, backup);
        assertNotNull(app.find("RESTORE COMPLETION"));
        app.click("OK");
        // After the completion dialog's OK the app is back in MainActivity, whose title shows the
        // restored company name.
        MainActivity main = (MainActivity) app.current();
        assertEquals("Saved Co", main.binding.title.getText().toString());
        assertEquals("Saved Co", currentCompanyName());
    }

    @Test
    public void driveTabSignsInListsTheStandInBackupsAndRestoresOne() throws Exception {
        AppDriver app = openBackupScreen();
        renameCurrentCompany("On Drive Co");
        // The database copy is uploaded while the company is "On Drive Co" and the name is changed
        // afterwards, so a restore from Drive can be seen to bring the old name back.
        uploadToDrive("Backup", databaseCopy("Backup-drive.mycounter"));
        renameCurrentCompany("Changed Co");
        assertNotNull(app.find("No account linked"));

        app.click("Retry");
        // The sign-in request's extras are returned as the OK data. The account the test then
        // reads from GoogleSignIn depends on what DriveServer hands back.
        app.answer(Activity.RESULT_OK, new Intent().putExtras(app.pendingResult.intent.getExtras()));
        assertEquals("Drive User", GoogleSignIn.getLastSignedInAccount(context).getDisplayName());
        assertNotNull(app.find("Backup-drive"));
        assertNull(app.find("Retry"));

        // A file uploaded after the list has loaded appears only after the tab is refreshed.
        uploadToDrive("Backup", databaseCopy("Backup-later.mycounter"));
        refreshDriveTab(app);
        assertNotNull(app.find("Backup-later"));

        // Tapping a Drive row restores it directly: no picker is answered and no completion dialog
        // is clicked before MainActivity shows the restored name.
        app.click("Backup-drive");
        MainActivity main = (MainActivity) app.current();
        assertEquals("On Drive Co", main.binding.title.getText().toString());
        assertEquals("On Drive Co", currentCompanyName());
    }

    @Test
    public void backupNowUploadsBackupsImagesAndPdfsToDriveFolders() throws Exception {
        AppDriver app = openBackupScreen();
        signInOnDriveTab(app);
        app.click("saveBackup");
        String backupName = new java.io.File(FileLocations.getBackupDirectory(context)).listFiles()[0].getName();
        // One image and one PDF are written into the app's own directories, so that each kind can
        // be checked in its own Drive folder.
        Files.write(new java.io.File(FileLocations.getImageDirectory(context), "photo.png").toPath(), new byte[]{1, 2});
        Files.write(new java.io.File(FileLocations.getPdfDirectory(context), "expense.pdf").toPath(), new byte[]{3});

        app.click("backupUpload");
        assertEquals("Upload started", snackbar(app));
        // settle lets the upload started by the click finish before the Drive folders are read.
        app.settle();
        assertEquals(List.of(backupName), driveFolder("Backup"));
        assertEquals(List.of("photo.png"), driveFolder("Image"));
        assertEquals(List.of("expense.pdf"), driveFolder("EXPENSE PDF"));
        // Once uploaded, the local backup file is gone from the phone directory.
        assertEquals(0, new java.io.File(FileLocations.getBackupDirectory(context)).listFiles().length);
    }

    @Test
    public void backupNowWhenSignedOutOrOfflineSaysSoAndUploadsNothing() throws Exception {
        AppDriver app = openBackupScreen();
        app.click("saveBackup");
        app.click("backupUpload");
        // Before any sign-in the upload stops at the account check and reports it in the snackbar.
        assertEquals("No account linked", snackbar(app));

        signInOnDriveTab(app);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow now reports a disconnected Wi-Fi network. The click is refused with a
        // snackbar, and the one local backup stays on the phone.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.click("backupUpload");
        assertEquals("Not connected to internet", snackbar(app));
        assertEquals(1, new java.io.File(FileLocations.getBackupDirectory(context)).listFiles().length);
    }

    @Test
    public void signOutFromTheOptionsMenuAndTheDrawerLabel() {
        AppDriver app = openBackupScreen();
        signInOnDriveTab(app);
        app.click("options");
        pickMenuItem(app, "Sign out");
        assertEquals("Sign out successfully", app.newToast());
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        assertNotNull(app.find("Retry"));

        // After signing in again, the app is closed and relaunched with a new AppDriver, so the
        // drawer label is read from a fresh start while still signed in.
        signInOnDriveTab(app);
        app.closeAll();
        app = new AppDriver();
        app.launch();
        app.click("backIcon");
        assertNotNull(app.find("Drive User"));
        app.click("Sign out");
        assertEquals("Sign out successfully", app.newToast());
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        app.click("backIcon");
        assertNotNull(app.find("Guest User"));
        assertNotNull(app.find("Sign in"));
    }

    /**
     * Opens the backup screen through the drawer's "Sign in" label, signed out, with the Drive tab
     * showing Retry.
     */
    private static AppDriver openBackupScreen() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click("backIcon");
        app.click("Sign in");
        return app;
    }

    private static String snackbar(AppDriver app) {
        // snackbar_text is the id of the message view inside a Material Snackbar.
        return ((TextView) app.require("snackbar_text")).getText().toString();
    }

    /** The Drive tab's retry control, answered as the sign-in screen would. */
    private static void signInOnDriveTab(AppDriver app) {
        app.click("Retry");
        app.answer(Activity.RESULT_OK, new Intent().putExtras(app.pendingResult.intent.getExtras()));
    }

    /** Picks an item of the open popup menu, as a tap on its row does. */
    private static void pickMenuItem(AppDriver app, String title) {
        View row = app.require(title);
        // Climbs from the title text to the view whose parent is the list. performItemClick needs
        // that row and its adapter position, not the inner text view.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    /** Swipes the Drive tab down: its refresh listener runs. */
    private static void refreshDriveTab(AppDriver app) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) app.require("swipeToRefresh");
        // SwipeRefreshLayout's listener is read from its private mListener field by reflection and
        // called directly, as a finished swipe would call it. This depends on that field name in
        // the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.settle();
    }

    /** Restore, the note's OK, then the picker answered with file. */
    private static void pickForRestore(AppDriver app, java.io.File file) {
        // Restore first shows a note whose OK opens the picker; answerWithFile then returns the
        // given file as the picker's result.
        app.click("Restore");
        app.click("OK");
        app.answerWithFile(file);
    }

    private void renameCurrentCompany(String name) {
        AppRoomDatabase db = AppRoomDatabase.getInstance(context);
        // The current company is the one with flag 2. addCompany in the other test class stores
        // new companies with 1, and a company switched away from is left with 1.
        Company company = db.companyDao().getCurrentCompany(2);
        company.setCompanyName(name);
        db.companyDao().update(company);
    }

    private String currentCompanyName() {
        return AppRoomDatabase.getInstance(context).companyDao().getCurrentCompany(2).getCompanyName();
    }

    /** A copy of the database file as it is now, as a backup file named name. */
    private java.io.File databaseCopy(String name) throws Exception {
        // The database instance is destroyed before its file is copied. REPLACE_EXISTING lets a
        // name left over in the cache be overwritten.
        AppRoomDatabase.destroyInstance();
        java.io.File copy = new java.io.File(context.getCacheDir(), name);
        Files.copy(context.getDatabasePath(AppRoomDatabase.DATABASE_NAME).toPath(), copy.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    private File folder(String name) throws Exception {
        // Resolves the named folder under the "myCounter" root. The tests call this repeatedly
        // with the same name and expect the folder the app itself uploaded into, so each call must
        // return that same folder.
        File root = new DriveFolderCreator(context, "myCounter", null).call();
        return new DriveFolderCreator(context, name, root.getId()).call();
    }

    private void uploadToDrive(String folderName, java.io.File file) throws Exception {
        new DriveFileUploader(context, folder(folderName).getId(), file, "application/*").call();
    }

    private List<String> driveFolder(String name) throws Exception {
        List<String> names = new ArrayList<>();
        // Names come back in the order listFolder returns them; each test checks folders that hold
        // a single file, so the order does not matter there.
        for (File file : DriveService.listFolder(context, folder(name).getId())) {
            names.add(file.getName());
        }
        return names;
    }
}

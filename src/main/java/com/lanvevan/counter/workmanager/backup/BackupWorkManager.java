/*
 * Copies the app's Room database file into a named backup file when a stored preference flag
 * allows it, running as a WorkManager job. The worker forces a full WAL checkpoint on the open
 * database, takes the backup name from the job's input data or builds one from a timestamp, and
 * removes any file with the same name. It then streams the bytes across in 16 KB chunks. It
 * returns retry only when the copy throws and success otherwise, and it stores the flag as true on
 * every run.
 */
package com.lanvevan.counter.workmanager.backup;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.counter.menu.AppUtils;
import app.counter.menu.FileLocations;

import prefs.PreferenceStore;

import auth.AppLog;

import com.lanvevan.counter.room.AppRoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BackupWorkManager extends Worker {

    public BackupWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // When the key is absent this reads false and the copy is skipped.
        boolean isAllowAppBackup = PreferenceStore.preferences.getBoolean("isAllowBackup", false);
        ListenableWorker.Result result = ListenableWorker.Result.success();
        if (isAllowAppBackup) {
            // The log is written into the database file, so the copy is whole while the database
            // stays open: closing it would leave the screens' live queries on a dead instance.
            SupportSQLiteDatabase database = AppRoomDatabase.getInstance(getApplicationContext()).getOpenHelper().getWritableDatabase();
            Cursor checkpoint = database.query("PRAGMA wal_checkpoint(FULL)");
            checkpoint.moveToFirst();
            checkpoint.close();
            String dbFileName = database.getPath();

            String backupFileName = getInputData().getString("BackupFileName");
            // A missing or empty name falls back to a timestamped one, giving a file such as
            // Backup-<timestamp>.mycounter in the backup directory.
            if (TextUtils.isEmpty(backupFileName)) {
                backupFileName = "Backup-" + AppUtils.currentTimestamp();
            }

            String dbBackupFileName = FileLocations.getBackupDirectory(getApplicationContext()) + backupFileName + ".mycounter";
            File dbFileObj = new File(dbFileName);
            File dbBackupObj = new File(dbBackupFileName);
            if (dbBackupObj.exists()) {
                if (dbBackupObj.exists()) {
                    dbBackupObj.delete();
                }
            }
            // Copy the database file into the backup file
            if (dbFileObj.exists()) {
                // Both streams are closed however the copy ends.
                try (OutputStream out = new FileOutputStream(dbBackupFileName);
                     InputStream in = new FileInputStream(dbFileName)) {
                    byte[] buffer = new byte[16384];
                    int length;
                    // read returns -1 at end of file, which ends the loop.
                    while ((length = in.read(buffer, 0, buffer.length)) > 0) {
                        out.write(buffer, 0, length);
                    }
                    out.flush();
                } catch (Exception e) {
                    // A copy failure is logged and the backup is tried again later.
                    AppLog.logError(e);
                    result = ListenableWorker.Result.retry();
                }
            }
        }
        // The flag is stored as true whatever the outcome, so a run that found it false only
        // switches backups on for the next run.
        PreferenceStore.editor.putBoolean("isAllowBackup", true);
        PreferenceStore.editor.apply();
        // A missing database file or a disabled flag still ends in success.
        return result;
    }
}

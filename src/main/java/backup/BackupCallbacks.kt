package backup

import android.database.sqlite.SQLiteDatabase
import app.counter.menu.SnackbarRunnable
import com.lanvevan.counter.view.backup.BackupFragment
import eventstore.EventStore
import function.DatabaseFunction

// One class serves both as the metrics-reset database step and as the sign-out failure handler.
class BackupCallbacks(val target: Any) : DatabaseFunction, EventStore.FailureHandler {
    /**
     * Here target must be an EventStore and obj a SQLiteDatabase. Dropped-event rows are cleared
     * first, then the last upload time is set to the store's clock.
     */
    override fun apply(obj: Any?): Any? {
        val androidLog = target as EventStore
        val sQLiteDatabase = obj as SQLiteDatabase
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        sQLiteDatabase.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + (androidLog.clock.now())).execute()
        return null
    }

    /**
     * Here target must be a BackupFragment. The message is posted through runOnUiThread so the
     * snackbar is shown on the main thread.
     */
    override fun onFailure(exception: Exception) {
        val backupFragment = target as BackupFragment
        backupFragment.requireActivity().runOnUiThread(SnackbarRunnable(backupFragment.mBinding.coordinator, "Unable to sign out."))
    }
}

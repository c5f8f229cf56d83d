package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.counter.menu.ArgumentKeys
import prefs.PreferenceStore

/** State of the theme dialog (app_theme_dialog): option 1 light, 2 dark, 3 follow the system. */
class ThemeDialogState(val context: Context, val dialog: AlertDialog) {

    /** Stores the choice (AppController applies it at the next start), closes the dialog and applies it now. */
    fun selectTheme(option: Int) {
        val mode = when (option) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // AppController reads 0 (also the value when nothing is stored) as "follow the system".
        val stored = if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) 0 else mode
        PreferenceStore.editor.putInt(ArgumentKeys.ThemeHolder.theme, stored)
        PreferenceStore.editor.apply()
        dialog.dismiss()
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

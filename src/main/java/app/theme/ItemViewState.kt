/*
 * Reads the saved theme mode once, when the row is built, and puts the matching string into text
 * for the layout to show.
 */
package app.theme

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.counter.menu.ArgumentKeys
import com.lanvevan.counter.R
import prefs.PreferenceStore

/** The theme row of the settings list; text names the stored theme. */
class ItemViewState(val activity: Activity) : BindingAware {
    val text = ObservableField<String>()

    init {
        // A missing preference reads as 0, which is neither MODE_NIGHT_NO nor MODE_NIGHT_YES, so a
        // fresh install gets the system-default label.
        val label = when (PreferenceStore.preferences.getInt(ArgumentKeys.ThemeHolder.theme, 0)) {
            AppCompatDelegate.MODE_NIGHT_NO -> R.string.b2_theme_light
            AppCompatDelegate.MODE_NIGHT_YES -> R.string.b2_theme_dark
            else -> R.string.b2_theme_system_default
        }
        text.set(activity.getString(label))
    }
}

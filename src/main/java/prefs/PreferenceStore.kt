package prefs

import android.content.SharedPreferences

/** The app's preferences file ("myCounter"), opened by AppController before any activity starts. */
object PreferenceStore {
    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
}

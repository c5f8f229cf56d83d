/*
 * Sets up process-wide state at startup: attachBaseContext installs multidex support and switches
 * AppLog off, then onCreate prepares the shared preferences, registers lifecycle callbacks and
 * applies the stored night mode.
 */
package com.lanvevan.counter

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.core.AppLifecycleCallbacks
import app.counter.menu.ArgumentKeys
import prefs.PreferenceStore
import auth.AppLog

class AppController : MultiDexApplication() {

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
      AppLog.enabled = false
  }

  override fun onCreate() {
    super.onCreate()
    PreferenceStore.preferences = getSharedPreferences("myCounter", Context.MODE_PRIVATE)
    // The editor is taken from the preferences assigned just above, so these two lines must stay
    // in this order.
    PreferenceStore.editor = PreferenceStore.preferences.edit()
    getSharedPreferences("counter_date_range", Context.MODE_PRIVATE).edit()
    val appLifecycleCallbacks = AppLifecycleCallbacks()
    registerActivityLifecycleCallbacks(appLifecycleCallbacks)
    registerComponentCallbacks(appLifecycleCallbacks)
    val nightMode =
        PreferenceStore.preferences.getInt(ArgumentKeys.ThemeHolder.theme, 0)
    // A stored 2 (MODE_NIGHT_YES) forces dark and 1 (MODE_NIGHT_NO) forces light, while the
    // default 0 follows the system; any other value leaves the default night mode unchanged.
    when (nightMode) {
        AppCompatDelegate.MODE_NIGHT_YES -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        AppCompatDelegate.MODE_NIGHT_NO -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        0 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
  }


}

/*
 * Logs activity lifecycle, configuration and memory callbacks, and keeps one process-wide
 * foreground/background flag. The flag becomes true when onTrimMemory reports
 * TRIM_MEMORY_UI_HIDDEN and false again on the next activity resume. Both transitions fire only if
 * the same instance receives both activity and component callbacks. Other code reads the flag
 * through the companion object.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import auth.AppLog

class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppLog.d("onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLog.d("onActivityDestroyed Parent : ${activity::class.java.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        AppLog.d("onActivityPaused : ${activity::class.java.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.d("onActivityResumed : ${activity::class.java.name}")
        // Only the first resume after the UI was hidden logs the foreground change. Later resumes
        // see false and skip it.
        if (inBackground) {
            AppLog.d("app went to foreground")
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        AppLog.d("onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.d("onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.d("onActivityStopped : ${activity::class.java.name}")
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AppLog.d("onConfigurationChanged")
    }

    override fun onLowMemory() {
        AppLog.d("onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        AppLog.d("onTrimMemory")
        // Other trim levels are logged but leave the flag unchanged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppLog.d("app went to background")
            inBackground = true
        }
    }
    companion object {
        /**
         * The annotation exposes the flag to Java as a plain static field with no getter.
         */
        @JvmField
        var inBackground = false
    }
}

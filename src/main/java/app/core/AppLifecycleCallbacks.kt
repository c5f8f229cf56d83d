package app.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import auth.AuthConfig

/**
 * Tracks foreground state through one shared flag, not per activity.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AuthConfig.d("onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        AuthConfig.d("onActivityDestroyed Parent : ${activity::class.java.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        AuthConfig.d("onActivityPaused : ${activity::class.java.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        AuthConfig.d("onActivityResumed : ${activity::class.java.name}")
        // Only the first resume after going to the background logs the transition.
        if (inBackground) {
            AuthConfig.d("app went to foreground")
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        AuthConfig.d("onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        AuthConfig.d("onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        AuthConfig.d("onActivityStopped : ${activity::class.java.name}")
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AuthConfig.d("onConfigurationChanged")
    }

    override fun onLowMemory() {
        AuthConfig.d("onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        AuthConfig.d("onTrimMemory")
        // The platform sends this level when all of the app's UI is hidden, which is taken here as
        // going to the background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AuthConfig.d("app went to background")
            inBackground = true
        }
    }
    companion object {
        /**
         * Shared by every instance of this class.
         */
        @JvmField
        var inBackground = false
    }
}

package app.drive

import android.util.Log
import app.counter.menu.ActivityRunnable
import m5.e1_2
import m5.k1_2
import m5.s1_2
import org.json.JSONArray
import org.json.JSONException

/**
 * mode selects the then behavior; apply and d ignore mode and cast target to their own types.
 */
class TaskCallback(val mode: Int, val target: Any) : p3.e, p3.a_2<Any?, Any?>,
    z7.c_2<Any, Any> {

    /**
     * SwitchingCallback gets mode 2 with the same source and message used to build the callable.
     */
    override fun apply(o: Any): Any {
        val source = target as s1_2
        val message = o as k1_2
        val owner = source.a
        val callable = e1_2(owner, message)
        val maybe = e8.d(callable)
        val callback = SwitchingCallback(2, source, message)
        val emptyConsumer: b8.a_2.c_2 = b8.a_2.d
        return e8.f_2(maybe, emptyConsumer, callback)
    }

    /**
     * Any failure shows "Unable to sign in." on the UI thread; target must be a RefreshViewModel.
     */
    override fun d(e: Exception) {
        val activity = (target as RefreshViewModel).activity
        activity.runOnUiThread(ActivityRunnable(activity, "Unable to sign in."))
    }

    // Mode 2 forwards the task's outcome to a completion source; any other mode finishes activating remote config.
    override fun then(task: p3.i_2<Any?>): Any? {
        when (mode) {
            2 -> {
                val completionSource = target as p3.j_2<Any?>
                if (task.m()) {
                    completionSource.d(task.j())
                } else if (task.i() != null) {
                    completionSource.c(task.i())
                }
                return null
            }
            else -> {
                val remoteConfig = target as m6.f_2
                val activated: Boolean
                if (task.m()) {
                    val configCache = remoteConfig.d
                    // The cached task is reset under the cache's lock, then the stored file is
                    // deleted under the storage client's own lock.
                    synchronized(configCache) {
                        configCache.c = p3.l_2.e(null)
                    }
                    val storageClient = configCache.b
                    synchronized(storageClient) {
                        storageClient.a.deleteFile(storageClient.b)
                    }
                    // A null result is only logged and still counts as activated.
                    if (task.j() != null) {
                        val experiments: JSONArray = (task.j() as n6.f_2).d
                        val abtClient = remoteConfig.b
                        if (abtClient != null) {
                            // Parse or update failures for experiments are logged without changing
                            // the true result.
                            try {
                                abtClient.d(m6.f_2.e(experiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: z3.a_2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    activated = true
                } else {
                    // Only this branch returns false.
                    activated = false
                }
                return activated
            }
        }
    }
}

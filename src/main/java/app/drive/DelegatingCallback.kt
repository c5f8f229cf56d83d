package app.drive

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import m5.b1_2
import z1.u_2

/**
 * Each interface method casts target to the type it needs, so an instance works only through the
 * interface matching its target.
 */
class DelegatingCallback(val target: Any) : ActivityResultCallback<ActivityResult>, p3.a_2<Any?, Any?>, b1_2.b_2,
    p3.h_2<Void?, Boolean> {

    /**
     * Waits on both tasks from remoteConfig.d and remoteConfig.e, then runs the continuation on
     * remoteConfig.c.
     */
    override fun a(o: Void?): p3.i_2<Boolean> {
        val remoteConfig = target as m6.f_2
        val firstTask: p3.i_2<n6.f_2> = remoteConfig.d.b()
        val secondTask: p3.i_2<n6.f_2> = remoteConfig.e.b()
        val allComplete = p3.l_2.g(firstTask, secondTask)
        val continuation = m6.e(remoteConfig, firstTask, secondTask)
        return allComplete.h(remoteConfig.c, continuation)
    }

    override fun b(bs: ByteArray) {
        val transport = target as w1.f_2
        val event = w1.a_2(bs, w1.d.DEFAULT)
        (transport as u_2).a(event, android.support.v4.media.d())
    }

    /**
     * Non-OK results and null data are ignored; otherwise the sign-in task gets
     * SignInSuccessListener and TaskCallback mode 0.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as GoogleDriveBackupFragment
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val viewModel = fragment.viewModel
                GoogleSignIn.getSignedInAccountFromIntent(data).e(SignInSuccessListener(viewModel)).o(TaskCallback(0, viewModel))
            }
        }
    }

    // Forwards the finished task's result or exception to the completion source.
    override fun then(task: p3.i_2<Any?>): Any? {
        val completionSource = target as p3.j_2<Any?>
        if (task.m()) {
            completionSource.d(task.j())
        } else if (task.i() != null) {
            completionSource.c(task.i())
        }
        return null
    }
}

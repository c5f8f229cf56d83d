/*
 * Relaunches the app from SplashActivity when the dialog button is pressed. It drops the shared
 * database instance, dismisses the dialog and starts SplashActivity as a fresh task. It then
 * finishes this activity along with the ones below it in its task.
 */
package counter.update

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.view.splash.SplashActivity

class RestartClickListener(activity: FragmentActivity) : DialogInterface.OnClickListener {

    val activity: Activity = activity

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        AppRoomDatabase.destroyInstance()
        dialogInterface.dismiss()
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finishAffinity()

    }

}

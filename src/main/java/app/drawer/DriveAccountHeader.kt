/*
 * Builds the drawer's Drive section title once, at construction, from the last signed-in account,
 * and sets hasAccount to match; it is not refreshed afterwards.
 */
package app.drawer

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.lanvevan.counter.R
import com.google.android.gms.auth.api.signin.GoogleSignIn

class DriveAccountHeader(val activity: Activity, callback: DrawerCallback) :
    BindingAware {


    val driveTitle = ObservableField<String>()
    val hasAccount = ObservableBoolean()

    init {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity)
        if (lastSignedInAccount != null) {
            // checkNotNull throws IllegalStateException when the account has no display name.
            driveTitle.set("${checkNotNull(lastSignedInAccount.displayName)}'s Google Drive")
            hasAccount.set(true)
        } else {
            driveTitle.set(activity.resources.getString(R.string.no_account_linked))
            hasAccount.set(false)
        }

    }
}

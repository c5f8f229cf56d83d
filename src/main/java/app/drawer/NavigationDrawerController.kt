/*
 * Builds and drives the navigation drawer list. The constructor fills a RecyclerView adapter with
 * a fixed sequence of view models: separators, the company header, four menu items with ids 1 to
 * 4, the Drive header, a spacer and a footer. It then sets the account fields. refreshAccountState
 * copies the last signed-in account into displayName, avatarUrl and signInLabel. SignOutClickTask
 * signs out and calls refreshAccountState again on success, so the labels follow the new state.
 */
package app.drawer

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAware
import app.counter.menu.ActivityRunnable
import app.drive.SignInClients
import com.lanvevan.counter.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.items.FooterItem
import app.items.SeparatorItem
import app.items.SpaceItem

class NavigationDrawerController(
    context: FragmentActivity,
    view: RecyclerView,
    drawerCallback: DrawerCallback
) {
    /**
     * Used for resources, system services and UI-thread posting; SignOutListener also reads it to
     * show its message.
     */
    val activity: Activity
    val drawerCallback: DrawerCallback
    val displayName: ObservableField<String>
    /**
     * Starts as an empty string, so the avatar binding has a value before refreshAccountState
     * runs.
     */
    val avatarUrl = ObservableField("")
    val signInLabel: ObservableField<String>

    /**
     * Checks connectivity first, then posts one message to the UI thread for each outcome: no
     * network, no linked account, or the sign-out result. Only a successful sign-out refreshes the
     * account fields.
     */
    inner class SignOutClickTask: Runnable {
        override fun run() {
            var isNetworkAvailable = false
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                isNetworkAvailable = networkInfo.isConnected
            }
            if (isNetworkAvailable) {
                val account = GoogleSignIn.getLastSignedInAccount(activity)
                if (account != null) {
                    val client = SignInClients.client(activity)
                    // signOut completes asynchronously. The success listener shows a message and
                    // then refreshes the fields; failures go to SignOutListener.
                    client.signOut()
                        .addOnSuccessListener {
                            activity.runOnUiThread(
                                ActivityRunnable(activity, "Sign out successfully")
                            )
                            refreshAccountState()
                        }
                        .addOnFailureListener(SignOutListener(this@NavigationDrawerController))
                } else {
                    val message =
                        activity.resources.getString(R.string.no_account_linked)
                    activity.runOnUiThread(ActivityRunnable(activity, message))
                }
            } else {
                activity.runOnUiThread(
                    ActivityRunnable(activity, "Not connected to internet")
                )
            }
        }
    }

    fun refreshAccountState() {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity)
        if (lastSignedInAccount != null) {
            signInLabel.set(activity.resources.getString(R.string.sign_out))
            // avatarUrl is only overwritten when a photo exists, so a signed-in account without a
            // photo keeps whatever value the field already held.
            if (lastSignedInAccount.photoUrl != null) {
                avatarUrl.set(checkNotNull(lastSignedInAccount.photoUrl).toString())
            }
            displayName.set(lastSignedInAccount.displayName)
        } else {
            signInLabel.set(activity.resources.getString(R.string.sign_in))
            avatarUrl.set("")
            displayName.set("Guest User")
        }
    }


    init {
        activity = context
        this.drawerCallback = drawerCallback
        displayName = ObservableField<String>()
        signInLabel = ObservableField<String>()
        // The adapter starts empty. The full list is assigned at the end, followed by
        // notifyDataSetChanged.
        val adapter = DrawerAdapter(ArrayList<BindingAware>())
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        // The order of additions is the order of rows in the drawer; the Drive header sits between
        // the groups item and the settings item.
        val items: MutableList<BindingAware> = ArrayList<BindingAware>()
        items.add(SeparatorItem())
        items.add(CompanyHeader(activity, drawerCallback))
        items.add(SeparatorItem())

        var menuItem: MenuItem = MenuItem()
        menuItem.icon = R.drawable.ic_category
        menuItem.label = context.resources.getString(R.string.groups)
        menuItem.menuId = 1
        items.add(MenuItemViewModel(context, menuItem, drawerCallback))

        items.add(DriveAccountHeader(activity, drawerCallback))
        items.add(SeparatorItem())


        menuItem = MenuItem()
        menuItem.icon = R.drawable.ic_settings
        menuItem.label = context.resources.getString(R.string.setting)
        menuItem.menuId = 2
        items.add(MenuItemViewModel(context, menuItem, drawerCallback))


        menuItem = MenuItem()
        menuItem.icon = R.drawable.ic_share
        menuItem.label = context.resources.getString(R.string.share)
        menuItem.menuId = 3
        items.add(MenuItemViewModel(context, menuItem, drawerCallback))


        menuItem = MenuItem()
        menuItem.icon = R.drawable.ic_star
        menuItem.label = context.resources.getString(R.string.rate_us)
        menuItem.menuId = 4
        items.add(MenuItemViewModel(context, menuItem, drawerCallback))

        items.add(SeparatorItem())
        items.add(SpaceItem())
        items.add(FooterItem())
        adapter.viewModels = items
        adapter.notifyDataSetChanged()
        // Runs last: displayName and signInLabel hold no value until this call.
        refreshAccountState()
    }
}

/*
 * Binds a navigation drawer header to a NavigationDrawerController: the profile name, sign-in
 * label and avatar URL come from the controller's ObservableFields, and the sign-in label view
 * also gets a click listener. Setters and field-change callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Bit 0x1 is the display name, 0x2 the sign-in label,
 * 0x4 the avatar URL, 0x8 a new controller and 0x10 a full invalidation. The click listener either
 * starts a sign-out on the disk IO executor or navigates to the backup screen.
 */
package app.binding2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import app.core.AppExecutors
import app.drawer.NavigationDrawerController

/**
 * The public constructor maps five view slots: 0 is the root CoordinatorLayout, 1 a
 * ShapeableImageView, 2 and 3 CustomTextViews, and 4 the RecyclerView, which is found by id
 * through sViewsWithIds.
 */
class FragmentNavigationDrawerBindingImpl private constructor(
    _root: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) :
    ProfileListBinding(
        _bindingComponent,
        _root,
        bindings[2] as CustomTextView?,
        bindings[1] as ShapeableImageView?,
        bindings[4] as RecyclerView?
    ) {
    /**
     * Created on the first bind that has a non-null controller and reused after that; each later
     * bind only swaps its value.
     */
    @JvmField
    var mClickListener: SignInClickListener? = null

    /**
     * Starts with every bit set, so hasPendingBindings is true even before init runs; init's
     * invalidateAll then narrows it to 0x10.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val signInLabelText: com.lanvevan.sharedcode.widgets.CustomTextView

    /**
     * mapBindings fills a five-slot array from the layout's tagged views plus the id-mapped views
     * in sViewsWithIds, and the private constructor unpacks it.
     */
    constructor(_root: View, _bindingComponent: DataBindingComponent?) : this(
        _root,
        _bindingComponent,
        ViewDataBinding.mapBindings(
            _bindingComponent,
            _root,
            5,
            null,
            sViewsWithIds
        )
    )

    init {
        // The tags that marked bound views for mapping are cleared once the views have been
        // captured.
        profileName.tag = null
        avatarImage.tag = null
        (bindings[0] as CoordinatorLayout?)!!.tag = null
        // signInLabelText receives both the signInLabel text and the sign-in click listener.
        signInLabelText = bindings[3] as com.lanvevan.sharedcode.widgets.CustomTextView
        signInLabelText.tag = null
        // setRootTag ties this binding to the root so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Sets bit 0x8, which every mask in executeBindings includes, so a new controller refreshes
     * all three texts, the avatar and the click listener; notifyPropertyChanged(2) tells observers
     * of this binding that variable 2 changed.
     */
    override fun setProfileItem(profileItem: NavigationDrawerController?) {
        this.profileItem = profileItem
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Replaces the bits with 0x10 instead of OR-ing, since 0x10 alone already matches every mask
     * in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot passed to updateRegistration: 0 the display name, 1 the sign-in
        // label, 2 the avatar URL; any other slot returns false, so nothing rebinds.
        when (localFieldId) {
            0 -> return onChangeProfileItemDisplayName(`object` as ObservableField<String?>?, fieldId)
            2 -> return onChangeProfileItemAvatarUrl(`object` as ObservableField<String?>?, fieldId)
            1 -> return onChangeProfileItemSignInLabel(`object` as ObservableField<String?>?, fieldId)
        }
        return false
    }

    private fun onChangeProfileItemDisplayName(
        displayName: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0, the id an ObservableField reports when its value is set, marks the bit;
        // other ids return false and leave the view alone.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeProfileItemAvatarUrl(
        avatarUrl: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeProfileItemSignInLabel(
        signInLabel: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Only variable id 2 is accepted; any other id returns false without touching the binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setProfileItem(variable as NavigationDrawerController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        // The bits are taken and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once into a local so the whole pass works on one controller even if setProfileItem
        // runs meanwhile.
        val viewModel: NavigationDrawerController? = this.profileItem
        var profileItemSignInLabelGet: String? = null
        var profileItemDisplayName: ObservableField<String>? = null
        var profileItemAvatarUrl: ObservableField<String>? = null
        var profileItemAvatarUrlGet: String? = null
        var profileItemSignInLabel: ObservableField<String>? = null
        var profileItemDisplayNameGet: String? = null
        var viewModelClickListener: SignInClickListener? = null
        // Example: a signInLabel change gives 0x2. That matches only 0x1a, so just signInLabelText's
        // text is refreshed.
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x19 is the display-name bit plus the controller and full-invalidate bits;
            // re-registering slot 0 moves the change listener to the current controller's field,
            // or drops it when the controller is null.
            if (dirtyFlags and 0x19L != 0L) {
                profileItemDisplayName = viewModel?.displayName
                updateRegistration(0, profileItemDisplayName)
                profileItemDisplayNameGet = profileItemDisplayName?.get()
            }
            if (dirtyFlags and 0x1aL != 0L) {
                profileItemSignInLabel = viewModel?.signInLabel
                updateRegistration(1, profileItemSignInLabel)
                profileItemSignInLabelGet = profileItemSignInLabel?.get()
            }
            if (dirtyFlags and 0x1cL != 0L) {
                profileItemAvatarUrl = viewModel?.avatarUrl
                updateRegistration(2, profileItemAvatarUrl)
                profileItemAvatarUrlGet = profileItemAvatarUrl?.get()
            }
            // With a null controller no listener is made, so viewModelClickListener stays null and
            // the click handler is removed below.
            if (dirtyFlags and 0x18L != 0L && viewModel != null) {
                var listener = mClickListener
                if (listener == null) {
                    listener = SignInClickListener()
                    mClickListener = listener
                }
                listener.value = viewModel
                viewModelClickListener = listener
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(profileName, profileItemDisplayNameGet)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // Loads the profile picture with Picasso when a URL is present.
            val imageView = avatarImage
            // An empty or null URL skips the load, so the image view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(profileItemAvatarUrlGet)) {
                Picasso.get()
                    .load(profileItemAvatarUrlGet)
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .priority(Picasso.Priority.NORMAL)
                    .into(imageView)
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            signInLabelText.setOnClickListener(viewModelClickListener)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(signInLabelText, profileItemSignInLabelGet)
        }
    }

    /**
     * Its value is always a non-null controller once attached, because executeBindings only hands
     * it out after setting value from a non-null controller.
     */
    class SignInClickListener : View.OnClickListener {
        @JvmField
        var value: NavigationDrawerController? = null

        override fun onClick(view: View) {
            val viewModel = value
            val activity = viewModel!!.activity
            // If a last signed-in account exists, the label acts as sign-out: the sign-out task
            // runs on the disk IO executor and the drawer toggles at once.
            if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                AppExecutors.diskIO.submit(viewModel.SignOutClickTask())
                viewModel.drawerCallback.toggleDrawer()
            } else {
                // Otherwise navigation to the backup screen starts immediately, and the drawer
                // toggle is posted to the main thread 200 ms later.
                Handler(Looper.getMainLooper()).postDelayed({ viewModel.drawerCallback.toggleDrawer() }, 200)
                val directions = ActionOnlyNavDirections(R.id.action_counterFragment_to_backupFragment)
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(directions, navOptions {
                        anim {
                            enter = R.anim.slide_in_top
                            exit = R.anim.slide_out_top
                            popEnter = R.anim.slide_in_bottom
                            popExit = R.anim.slide_out_bottom
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * Views without a binding tag are found by id; R.id.recyclerView goes to slot 4.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.recyclerView, 4)
        }
    }
}

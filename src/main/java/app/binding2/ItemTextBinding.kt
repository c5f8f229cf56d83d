/*
 * Binds one navigation drawer row, with its icon, title and visibility, to a menu item view model,
 * and handles taps on that row. Setting the view model, invalidateAll, or a change to the model's
 * menuItem or iconVisible field sets a bit in mDirtyFlags. executeBindings then reads and clears
 * those bits under a lock and updates only the matching views. A tap schedules the drawer to
 * toggle and then acts on the item's menuId: it navigates, shares text, opens a store page, or
 * does nothing.
 */
package app.binding2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.adapters.ImageBindingAdapter
import app.core.ShareTextRunnable
import app.core.SlideTopOptions
import app.counter.model.ToCategoryDirections
import app.drawer.MenuItem
import app.drawer.MenuItemViewModel
import app.util.ActivityHelper
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView

/**
 * The mapped array has three entries: the row container at 0, the icon image passed to the
 * superclass at 1, and the title at 2.
 */
class ItemTextBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<out Any?>)
    : ImageBinding(bindingComponent, view, bindings[1] as CustomImageView) {

    /**
     * The bits are 0x1 for menuItem, 0x2 for iconVisible, 0x4 for the view model and 0x8 for full
     * invalidation. Starting at -1 keeps bindings pending until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val container: LinearLayout

    val titleText: CustomTextView

    /**
     * Reused across passes, with only its model replaced when a view model is bound.
     */
    var clickListener: MenuItemClickListener? = null

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

    init {
        this.imageView.setTag(null)
        this.container = (bindings[0] as LinearLayout).also {
            it.setTag(null)
        }
        this.titleText = (bindings[2] as CustomTextView).also {
            it.setTag(null)
        }
        this.setRootTag(view)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8 }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Accepts only variable id 2, which it treats as the row's view model, and returns false for
     * any other id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                this.viewModel = variable as MenuItemViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                notifyPropertyChanged(2)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    /**
     * Slots 0 and 1 match the updateRegistration calls for menuItem and iconVisible. Any other
     * slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeViewModelMenuItem(`object` as ObservableField<MenuItem>?, fieldId)
            1 -> return this.onChangeViewModelIconVisible(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelMenuItem(viewModelField: ObservableField<MenuItem>?, fieldId: Int): Boolean = when (fieldId) {
        0 -> synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 1
            true
        }
        else -> false
    }

    private fun onChangeViewModelIconVisible(viewModelIconVisible: ObservableBoolean?, fieldId: Int): Boolean = when (fieldId) {
        0 -> synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 2
            true
        }
        else -> false
    }

    /**
     * Masks combine the trigger bits. 0xD covers the menuItem, model and full bits, 0xE covers
     * iconVisible, model and full, and 0xC covers model and full. Example: toggling iconVisible
     * alone gives 0x2, so only the icon visibility is updated.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var icon = 0
        var title: String? = null
        var iconVisibility = 0
        var menuItemClickListener: MenuItemClickListener? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: MenuItemViewModel? = this.viewModel
        if (dirtyFlags and 0xFL != 0L) {
            if (dirtyFlags and 0xDL != 0L) {
                val viewModelMenuItem: ObservableField<MenuItem>? = viewModel?.menuItem
                this.updateRegistration(0, viewModelMenuItem)
                val menuItem: MenuItem? = viewModelMenuItem?.get()
                // A null item leaves icon 0 and title null, and the row is bound with those
                // values.
                if (menuItem != null) {
                    icon = menuItem.icon
                    title = menuItem.label
                }
            }
            if (dirtyFlags and 0xEL != 0L) {
                val viewModelIconVisible: ObservableBoolean? = viewModel?.iconVisible
                this.updateRegistration(1, viewModelIconVisible)
                // A null model or null field counts as hidden. Example: false gives View.GONE,
                // while true gives View.VISIBLE.
                val iconVisible = viewModelIconVisible?.get() ?: false
                if (dirtyFlags and 0xEL != 0L) {
                    if (iconVisible) {
                        dirtyFlags = dirtyFlags or 0x20L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                iconVisibility = if (!iconVisible) View.GONE else View.VISIBLE
            }
            // With a null model the listener stays null, and the container's click handler is
            // cleared.
            if (dirtyFlags and 0xCL != 0L && viewModel != null) {
                menuItemClickListener = this.clickListener
                if (menuItemClickListener == null) {
                    menuItemClickListener = MenuItemClickListener()
                    this.clickListener = menuItemClickListener
                }
                menuItemClickListener.model = viewModel
            }
        }
        if (dirtyFlags and 0xEL != 0L) {
            imageView.visibility = iconVisibility
        }
        if (dirtyFlags and 0xDL != 0L) {
            ImageBindingAdapter.setImage(imageView, icon)
            TextViewBindingAdapter.setText(titleText, title)
        }
        if (dirtyFlags and 0xCL != 0L) container.setOnClickListener(menuItemClickListener)
    }

    class MenuItemClickListener : View.OnClickListener {
        var model: MenuItemViewModel? = null

        /**
         * The model and its menu item must be non-null, or the double-bang dereferences throw on
         * the tap.
         */
        override fun onClick(view: View) {
            val viewModel = model!!
            // The drawer is closed 200 ms after the tap, once this onClick has returned.
            Handler(Looper.getMainLooper()).postDelayed({ viewModel.drawerCallback.toggleDrawer() }, 200L)

            val menuItem: MenuItem = viewModel.menuItem.get()!!
            val activity = viewModel.activity
            // The item position selects the drawer action
            val directions: NavDirections = when (menuItem.menuId) {
                // Ids 1 and 2 produce a navigation target. Ids 3 and 4 finish their work and
                // return before navigating, and any other id only toggles the drawer.
                1 -> ToCategoryDirections()
                2 -> ActionOnlyNavDirections(R.id.action_counterFragment_to_settingFragment)
                3 -> {
                    // Sharing runs on a new thread with a fixed text, so the click handler returns
                    // at once.
                    Thread(
                        ShareTextRunnable(
                            activity,
                            "myCounter - Digital counter on your phone\nhttps://play.google.com/store/apps/details?id=com.example.counter"
                        )
                    ).start()
                    return
                }
                4 -> {
                    // If no installed app can handle the view intent, a long toast is shown
                    // instead of letting the exception escape.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.counter")))
                    } catch (e: ActivityNotFoundException) {
                        ActivityHelper.showMessage(activity, Toast.LENGTH_LONG, "No application can handle this request. Please install a web browser or check your URL.")
                    }
                    return
                }
                else -> return
            }
            // Navigates the activity's nav host with the slide-from-top options for ids 1 and 2.
            Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(directions, navOptions(SlideTopOptions))
        }
    }
}

/*
 * Binds a BackupSettingItem to a settings card: an auto-backup switch, a details section shown or
 * hidden by the item's autoBackupVisible flag, a backup-location text and button, and a backup-now
 * icon and button. Setting the item, or a change to any of its three observables, sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks match. Clicks go through two reused listener objects: one navigates
 * to the backup screen, the other opens a bottom sheet that asks for a backup file name.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import app.core.SlideNavOptions
import app.counter.menu.AppUtils
import app.counter.menu.BottomSheetStyles
import app.backup.AutoBackupSwitchListener
import app.backup.BackupConfirmListener
import app.backup.BackupSettingItem
import app.backup.DismissDialogListener

// The private constructor receives the bound views mapped once by the public constructor.
class BackupSettingItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    BackupSettingItemBaseBinding(
        bindingComponent, view,
        bindings[1] as SwitchCompat,
        bindings[2] as CustomTextView,
        bindings[6] as CustomImageView,
        bindings[5] as CustomTextView,
        bindings[3] as CustomTextView,
        bindings[4] as CustomTextView
    ) {
    /**
     * Both listeners are created on the first bind that has a non-null item and kept afterwards;
     * later binds only swap the item they hold, so the views keep the same listener instances.
     */
    var backupNavListener: BackupNavClickListener? = null
    var backupDialogListener: BackupDialogClickListener? = null


    /**
     * Bit set of pending work: 0x1 autoBackupVisible changed, 0x2 backupLocation changed, 0x4
     * autoBackupEnabled changed, 0x8 item replaced, 0x10 full invalidation. It starts at -1 (every
     * bit) and is reset to 0x10 by invalidateAll in the init block; every read and write holds the
     * lock on this binding.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the view tree and fills 11 slots: 0 to 6 for tagged views and 7 to 10 for
     * the id-only views listed in sViewsWithIds. The private constructor then casts them.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    /**
     * Each mask is the change bit of one input ORed with 0x8 and 0x10. For example, a change to
     * backupLocation alone sets 0x2, which matches only 0x1f and 0x1a, so the pass re-reads the
     * location and calls setText while the switch, listeners and visibility stay as they are.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        val locationText: String?
        var autoBackupChecked = false

        var onCheckedChangeListener: AutoBackupSwitchListener? = null
        var dialogListener: BackupDialogClickListener? = null
        var navListener: BackupNavClickListener? = null
        // Taking and clearing the flags under the lock means a change reported while this pass
        // runs sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        var detailsVisibility = 0
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val visibleField = item?.autoBackupVisible
                // updateRegistration with slot 0 moves the change listener to the current item's
                // field, or drops it when that is null; this is how later changes reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, visibleField)
                // A null item or field counts as false, which hides the details section.
                val isVisible = visibleField?.get() ?: false
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or if (isVisible) 0x40 .toLong() else 0x20 .toLong()
                }
                detailsVisibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // Listeners are re-pointed only when the item itself changed or everything was
            // invalidated. With a null item they stay null, so the setOnClickListener calls below
            // remove the click handlers.
            if (dirtyFlags and 0x18L != 0L && item != null) {
                navListener = backupNavListener
                if (navListener == null) {
                    navListener = BackupNavClickListener()
                    backupNavListener = navListener
                }

                navListener.item = item

                // The switch listener comes from the item rather than being created by this
                // binding.
                onCheckedChangeListener = item.switchListener
                dialogListener = backupDialogListener
                if (dialogListener == null) {
                    dialogListener = BackupDialogClickListener()
                    backupDialogListener = dialogListener
                }
                dialogListener.item = item
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val locationField = item?.backupLocation
                updateRegistration(1, locationField)
                locationText = if (locationField != null) locationField.get() else null
            } else {
                locationText = null
            }
            // autoBackupChecked stays false when the item or its field is null, which unchecks the
            // switch.
            if (dirtyFlags and 0x1cL != 0L) {
                val enabledField = item?.autoBackupEnabled
                updateRegistration(2, enabledField)
                if (enabledField != null) {
                    autoBackupChecked = enabledField.get()
                }
            }
        } else {
            detailsVisibility = 0
            locationText = null
        }
        if (dirtyFlags and 0x1cL != 0L) {
            if (autoBackupSwitch != null) {
                autoBackupSwitch.isChecked = autoBackupChecked
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            // Only a non-null switch listener is installed; with a null one the switch keeps
            // whatever listener it already had.
            if (autoBackupSwitch != null && onCheckedChangeListener != null) {
                autoBackupSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            // The backup-now icon and button share the dialog listener, and the location text and
            // button share the navigation listener.
            backupNowIcon.setOnClickListener(dialogListener)
            backupLocationText.setOnClickListener(navListener)
            backupNowButton.setOnClickListener(dialogListener)
            backupLocationButton.setOnClickListener(navListener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            autoBackupDetails.visibility = detailsVisibility
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(backupLocationText, locationText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // This assigns rather than ORs. Because 0x10 is in every mask, the next pass rebinds all
        // views regardless of other pending bits.
        synchronized(this) { dirtyFlags = 0x10 }
        requestRebind()
    }

    /**
     * Called through the registrations made in executeBindings; the slot number picks which bit to
     * set, and a true result makes the library schedule a rebind.
     */
    override fun onFieldChange(localFieldId : Int, obj: Any?, fieldId : Int):Boolean {
        return when (localFieldId) {
            0 -> onChangeItemAutoBackupVisible(obj as ObservableBoolean, fieldId)
            1 -> onChangeItemBackupLocation(obj as ObservableField<*>, fieldId)
            2 -> onChangeItemAutoBackupEnabled(obj as ObservableBoolean, fieldId)
            else -> false
        } }

    /**
     * Only fieldId 0, the id an observable reports when its whole value is set, marks bit 0x1;
     * other ids are ignored and return false. The two handlers below follow the same rule for 0x2
     * and 0x4.
     */
    private fun onChangeItemAutoBackupVisible(obj: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeItemBackupLocation(obj: ObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeItemAutoBackupEnabled(obj: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * Variable id 2 is the only one accepted. It stores the item and sets 0x8, which is in every
     * mask, so visibility, location, switch state and listeners are all rebound; any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            item = variable as BackupSettingItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    class BackupNavClickListener : View.OnClickListener {
        lateinit var item: BackupSettingItem
        override fun onClick(view: View) {
            // Navigation uses a fixed action with the slide options. The NavController is found
            // from the clicked view, so that view must sit inside a navigation host's hierarchy.
            val settingDirections = ActionOnlyNavDirections(R.id.action_settingFragment_to_backupFragment)
                 Navigation.findNavController(view)
                    .navigate(settingDirections, navOptions(SlideNavOptions))

        }

    }

    class BackupDialogClickListener : View.OnClickListener {
        lateinit var item: BackupSettingItem
        /**
         * Each click builds a new bottom sheet. It inflates the file-name layout without a parent,
         * applies the sheet background and pre-fills the name with "Backup-" plus the current
         * timestamp. It then wires iconImage to dismiss and the submit button to
         * BackupConfirmListener, and shows the sheet.
         */
        override fun onClick(view: View) {

            // item is assigned before this listener is attached to any view, so the lateinit read
            // succeeds; its activity supplies both the inflater and the dialog's context.
            val activity = item.activity
            val sheetDialogBinding = DataBindingUtil
                .inflate<BackupFileNameDialogBaseBinding>(
                    LayoutInflater.from(activity), R.layout.backup_file_name_dialog, null, false
                )
            val bottomSheetDialog = BottomSheetDialog(activity)
            bottomSheetDialog.setContentView(sheetDialogBinding.root)
            BottomSheetStyles.applyBackground(activity, bottomSheetDialog)
            val fileName = "Backup-" + AppUtils.currentTimestamp()
            sheetDialogBinding.inputField.setText(fileName)
            val dismissListener = DismissDialogListener(bottomSheetDialog)
            sheetDialogBinding.iconImage.setOnClickListener(dismissListener)
            val confirmListener = BackupConfirmListener(sheetDialogBinding, item, bottomSheetDialog)
            sheetDialogBinding.submitButton.setOnClickListener(confirmListener)
            bottomSheetDialog.show()
        }

    }

    companion object {
        /**
         * Views that have an id but no binding expression; mapBindings stores them at the given
         * slots during the same tree walk.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.fixedView, 7)
            sViewsWithIds!!.put(R.id.dividerOne, 8)
            sViewsWithIds!!.put(R.id.autoBackupDivider, 9)
            sViewsWithIds!!.put(R.id.backupNowDivider, 10)
        }
    }

    /**
     * Runs after the property initializers above, so invalidateAll replaces dirtyFlags' -1 with
     * 0x10. Clearing each tag removes the marker mapBindings used to find the view, setRootTag
     * links the root to this binding, and invalidateAll queues the first full bind.
     */
    init {
        autoBackupSwitch.setTag(null)
        backupNowIcon.setTag(null)
        autoBackupDetails.setTag(null)
        backupLocationText.setTag(null)
        backupNowButton.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        backupLocationButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}

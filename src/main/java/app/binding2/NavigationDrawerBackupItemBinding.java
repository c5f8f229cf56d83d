/*
 * Binds a DriveAccountHeader to a drawer row. The item's title observable fills the text, its
 * hasAccount observable sets the icon's visibility, and a reused click listener holding the item
 * opens the backup screen. setVariable and the observable callbacks only set dirty bits and
 * request a rebind. executeBindings then copies and clears the bits under the lock, re-registers
 * the item's observables and touches only the views whose masks match.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.drawer.DriveAccountHeader;

/**
 * Drawer row for the linked Drive account: 0 root, 1 icon (shown when an account is linked),
 * 2 title; a click opens the backup screen. Dirty bits: 0x1 driveTitle, 0x2 hasAccount, 0x4 item replaced, 0x8 full invalidation.
 */
@SuppressWarnings("unchecked")
public final class NavigationDrawerBackupItemBinding extends IconItemBinding {

    @NonNull
    private final LinearLayout row;
    @NonNull
    private final CustomTextView titleText;
    /**
     * Created lazily on the first bind that needs it, then reused. Later passes only replace its
     * item.
     */
    @Nullable
    private OpenBackupClickListener openBackupClickListener;

    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows this to
     * 0x8.
     */
    public long dirtyFlags = -1L;

    public NavigationDrawerBackupItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NavigationDrawerBackupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomImageView) bindings[1]);
        // The root layout is also the clickable row that receives the listener.
        row = (LinearLayout) bindings[0];
        row.setTag(null);
        icon.setTag(null);
        titleText = (CustomTextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false without changes. A value that is not a DriveAccountHeader
        // fails the cast.
        if (2 == variableId) {
            this.mItem = (DriveAccountHeader) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        // Local field 0 is the title observable and 1 is hasAccount, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared under the lock, so a change that arrives mid-pass sets new bits
            // and schedules another pass.
            this.dirtyFlags = 0;
        }
        DriveAccountHeader item = mItem;
        String title = null;
        boolean hasAccount = false;
        // 0xD is full refresh, new item or a title change. A title change alone sets 0x1, so only
        // this block runs and the icon is untouched, since 0x1 & 0xE is 0.
        if ((dirtyFlags & 0xDL) != 0) {
            ObservableField<String> driveTitle = item != null ? item.getDriveTitle() : null;
            // With a null item this registers null, which drops the listener on the previous
            // item's title.
            updateRegistration(0, driveTitle);
            if (driveTitle != null) {
                title = driveTitle.get();
            }
        }
        // 0xE is full refresh, new item or a hasAccount change.
        if ((dirtyFlags & 0xEL) != 0) {
            ObservableBoolean itemHasAccount = item != null ? item.getHasAccount() : null;
            updateRegistration(1, itemHasAccount);
            if (itemHasAccount != null) {
                hasAccount = itemHasAccount.get();
            }
        }
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // INVISIBLE keeps the icon's layout space while hidden.
            icon.setVisibility(hasAccount ? View.VISIBLE : View.INVISIBLE);
        }
        // 0xC is only a new item or a full refresh, so observable changes never touch the
        // listener.
        if ((dirtyFlags & 0xCL) != 0) {
            if (openBackupClickListener == null) {
                openBackupClickListener = new OpenBackupClickListener();
            }
            openBackupClickListener.item = item;
            // A null item removes the listener, so no click reaches onClick with a null item from
            // this row.
            row.setOnClickListener(item != null ? openBackupClickListener : null);
        }
    }

    /** Opens the backup screen, as the drawer's sign-in label does when signed out. */
    public static final class OpenBackupClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to the row.
         */
        public DriveAccountHeader item;

        @Override
        public void onClick(View view) {
            // The options pair enter and exit animations for the forward move with separate ones
            // for popping back.
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_top).setExitAnim(R.anim.slide_out_top)
                    .setPopEnterAnim(R.anim.slide_in_bottom).setPopExitAnim(R.anim.slide_out_bottom)
                    .build();
            // The action is resolved against the current destination of the controller hosted in
            // item's activity. If that destination lacks the action, navigate throws
            // IllegalArgumentException.
            Navigation.findNavController(item.getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_counterFragment_to_backupFragment, null, options);
        }
    }
}

/*
 * Binds a BackupFileViewModel to one row. Its title and subtitle fields are registered in slots 0
 * and 1, and a reusable RestoreClickListener is attached to the row. setItem sets bit 0x4, field
 * changes set 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings clears the bits under the
 * lock and updates only what each set bit affects. A click shows a blocking progress dialog and
 * submits a RestoreBackupTask to AppExecutors.diskIO.
 */
package app.binding2;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.AppExecutors;
import app.drive.RestoreBackupTask;
import backup.BackupFileViewModel;
import com.lanvevan.sharedcode.widgets.CustomTextView;

/**
 * One row of the backup lists (backup_item_layout): the backup's title and subtitle; a click on
 * the row restores that backup. Dirty bits: 0x1 title, 0x2 subtitle, 0x4 the item, 0x8 a full
 * rebind.
 */
public final class BackupItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @Nullable
    public BackupFileViewModel item;
    /**
     * Created the first time an item is bound, then kept and pointed at whichever item is bound
     * later.
     */
    @Nullable
    public RestoreClickListener restoreClickListener;
    /**
     * The initial -1 keeps work pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BackupItemLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root row, the title text and the subtitle text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BackupItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observed fields: local id 0 is the title and 1 the subtitle.
        super(bindingComponent, root, 2);
        this.row = (LinearLayout) bindings[0];
        this.titleText = (CustomTextView) bindings[1];
        this.subtitleText = (CustomTextView) bindings[2];
        this.row.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setItem(@Nullable BackupFileViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            this.setItem((BackupFileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole field changed; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id 0 (the title) sets 0x1, and any other id sets 0x2; only ids 0 and 1 are
            // ever registered.
            this.mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackupFileViewModel item = this.item;
        // 0xd is 0x1 | 0x4 | 0x8, so the title is re-read on a title change, a new item or a full
        // rebind. A subtitle-only change (0x2) gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> title = item != null ? item.getTitle() : null;
            this.updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the subtitle counterpart of the title's mask.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> subtitle = item != null ? item.getSubtitle() : null;
            this.updateRegistration(1, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle != null ? subtitle.get() : null);
        }
        // 0xc is a new item or a full rebind. The listener does not depend on the field values, so
        // text changes leave it alone.
        if ((dirtyFlags & 0xcL) != 0) {
            RestoreClickListener listener = null;
            if (item != null) {
                listener = this.restoreClickListener;
                if (listener == null) {
                    listener = new RestoreClickListener();
                    this.restoreClickListener = listener;
                }
                // The same listener object is pointed at the new item, so a reused row restores
                // the item it now shows.
                listener.item = item;
            }
            // With no item the listener is null, which removes the row's click handling.
            this.row.setOnClickListener(listener);
        }
    }

    /** Restores the row's backup behind a progress dialog; the app then restarts. */
    public static final class RestoreClickListener implements View.OnClickListener {
        public BackupFileViewModel item;

        @Override
        public void onClick(View view) {
            // executeBindings attaches this listener only after setting item to a non-null model.
            ProgressDialog progress = new ProgressDialog(item.getActivity());
            progress.setMessage("Restoring Backup.Please wait...");
            progress.setCanceledOnTouchOutside(false);
            // With both cancel paths off, the user cannot close the dialog; it is passed to
            // RestoreBackupTask.
            progress.setCancelable(false);
            progress.show();
            // The restore runs on AppExecutors.diskIO instead of inside the click handler.
            AppExecutors.diskIO.submit(new RestoreBackupTask(item.getActivity(), item.getItem(), progress));
        }
    }
}

/*
 * Abstract data-binding base for a backup settings row. A concrete subclass passes in the already
 * inflated switch, texts, icon and buttons, which are kept as final fields. It also writes the
 * bindable item that its bindings read.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.backup.BackupSettingItem;

/** Views of backup_setting_item and its BackupSettingItem; three observed slots. */
public abstract class BackupSettingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat autoBackupSwitch;
    @NonNull
    public final CustomTextView autoBackupDetails;
    @NonNull
    public final CustomImageView backupNowIcon;
    @NonNull
    public final CustomTextView backupLocationText;
    @NonNull
    public final CustomTextView backupNowButton;
    @NonNull
    public final CustomTextView backupLocationButton;
    @Bindable
    public BackupSettingItem item;

    public BackupSettingItemBaseBinding(Object _bindingComponent, View _root, SwitchCompat autoBackupSwitch,
            CustomTextView autoBackupDetails, CustomImageView backupNowIcon, CustomTextView backupLocationText,
            CustomTextView backupNowButton, CustomTextView backupLocationButton) {
        super(_bindingComponent, _root, 3);
        // Each view is stored as passed and stays fixed for the binding's lifetime, since the
        // fields are final.
        this.autoBackupSwitch = autoBackupSwitch;
        this.autoBackupDetails = autoBackupDetails;
        this.backupNowIcon = backupNowIcon;
        this.backupLocationText = backupLocationText;
        this.backupNowButton = backupNowButton;
        this.backupLocationButton = backupLocationButton;
    }
}

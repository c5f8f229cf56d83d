/*
 * Declares the view references for a backup screen. The layout has a coordinator root, a toolbar,
 * a tab bar, a pager, two image buttons, and save and restore buttons. A concrete subclass finds
 * the views and passes them in, and it also supplies the listener hook.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class BackupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView backupUpload;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CustomImageView options;
    @NonNull
    public final MaterialButton restoreButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public BackupFragmentBinding(Object bindingComponent, View root, CustomImageView backupUpload,
                                 CoordinatorLayout coordinator, CustomImageView options, MaterialButton restoreButton,
                                 MaterialButton saveButton, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        // The zero tells the data binding base that this layout observes no fields, so no change
        // listeners are registered for it.
        super(bindingComponent, root, 0);
        this.backupUpload = backupUpload;
        this.coordinator = coordinator;
        this.options = options;
        this.restoreButton = restoreButton;
        this.saveButton = saveButton;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Each subclass decides what listeners to attach; the implementation in this package leaves it
     * empty.
     */
    public abstract void bindListeners();
}

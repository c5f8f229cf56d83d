/*
 * Abstract binding for the select-company sheet. A subclass passes in the dismiss button and the
 * company list, and implements setItem to supply the CompanyListView that layout expressions read.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import company.list.CompanyListView;

/** Views of the select-company sheet, bound to a CompanyListView (item.loading is observed). */
public abstract class SelectCompanyDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView dismissButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Layout expressions read this field, and setItem is the setter a subclass provides.
     */
    @Bindable
    public CompanyListView item;

    public SelectCompanyDialogBaseBinding(Object bindingComponent, View root, CustomImageView dismissButton, RecyclerView recyclerView) {
        // The 1 reserves the single local field id that a subclass uses to observe item.loading.
        super(bindingComponent, root, 1);
        this.dismissButton = dismissButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable CompanyListView item);
}

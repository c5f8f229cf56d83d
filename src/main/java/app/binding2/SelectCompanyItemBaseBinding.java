/*
 * Abstract binding for one row of the select-company sheet. It holds the name text, the circular
 * logo and the check icon views, which a subclass maps from the layout and passes in.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CircleImageView;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import company.list.CompanyItem;

/** Views of one row of the select-company sheet, bound to a CompanyItem (company and logo observed). */
public abstract class SelectCompanyItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final CircleImageView logoView;

    @NonNull
    public final CustomImageView checkIcon;

    /**
     * Unlike the sheet binding, this base declares no abstract setter, so setting item is left to
     * a subclass.
     */
    @Bindable
    public CompanyItem item;

    public SelectCompanyItemBaseBinding(Object bindingComponent, View root, CustomTextView nameText, CircleImageView logoView, CustomImageView checkIcon) {
        // The 2 reserves two local field ids, one for the company and one for the logo.
        super(bindingComponent, root, 2);
        this.nameText = nameText;
        this.logoView = logoView;
        this.checkIcon = checkIcon;
    }
}

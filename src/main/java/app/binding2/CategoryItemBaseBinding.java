/*
 * Base binding for a category item layout. It keeps the card and its title and subtitle views,
 * exposes the bindable selection model and reserves two observable slots for a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.category.CategoryItemViewModel;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @Bindable
    public CategoryItemViewModel selection;
    @NonNull
    public final CustomTextView subtitle;
    @NonNull
    public final CustomTextView title;

    /**
     * The parameters come in title, card, subtitle order, which differs from the field order, so
     * callers must pass the views in that order.
     */
    public CategoryItemBaseBinding(Object bindingComponent, View root, CustomTextView title, MaterialCardView card, CustomTextView subtitle) {
        super(bindingComponent, root, 2);
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
    }
}

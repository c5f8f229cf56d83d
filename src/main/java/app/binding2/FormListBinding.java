/*
 * Abstract binding for a form with a button, a text input, an icon and a RecyclerView, bound to an
 * add-category view model; a subclass applies the model in setViewModel and supplies refresh.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.add.AddCategoryViewModel;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CustomImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public AddCategoryViewModel viewModel;

    /**
     * The views come from the subclass after mapping and stay fixed for the binding's lifetime, as
     * the fields are final.
     */
    public FormListBinding(Object _bindingComponent, View _root, MaterialButton button, TextInputLayout inputLayout, CustomImageView icon, RecyclerView recyclerView) {
        // Five observable slots are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 5);
        this.button = button;
        this.inputLayout = inputLayout;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    public abstract void refresh();

    public abstract void setViewModel(@Nullable AddCategoryViewModel viewModel);
}

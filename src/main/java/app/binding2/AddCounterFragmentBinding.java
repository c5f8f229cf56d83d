/*
 * Abstract binding for the add/edit counter form. It declares the views a subclass finds in the
 * layout and two bindable variables, the form state and its repository. The constructor only
 * stores the view references it is given, and the subclass implements the two setters and the
 * binding work.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.add.AddCounterRepository;
import app.counter.add.AddCounterViewState;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the add/edit counter form (layout fragment_add_counter), bound to the form state
 * (variable 1) and the repository that saves it (variable 2).
 */
public abstract class AddCounterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView actionList;

    @NonNull
    public final CustomMaterialButton addActionButton;

    @NonNull
    public final CustomImageView icon;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final MaterialCardView categoryCard;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    public AddCounterViewState viewState;

    @Bindable
    public AddCounterRepository repository;

    /**
     * The subclass passes views taken from the layout's binding slots, all non-null.
     */
    public AddCounterFragmentBinding(Object _bindingComponent, View _root, RecyclerView actionList, CustomMaterialButton addActionButton, CustomImageView icon, CustomTextView title, MaterialCardView categoryCard, TextInputLayout nameInputLayout, CustomTextView subtitle, ConstraintLayout container, MaterialToolbar toolbar) {
        // Thirteen observable-field slots, one per form field the implementation registers.
        super(_bindingComponent, _root, 13);
        // Each view field is final and assigned once, here, so the binding keeps the same views
        // for its whole life.
        this.actionList = actionList;
        this.addActionButton = addActionButton;
        this.icon = icon;
        this.title = title;
        this.categoryCard = categoryCard;
        this.nameInputLayout = nameInputLayout;
        this.subtitle = subtitle;
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Declared on the base so code that holds only the base type can still set the form state; the
     * subclass must store it and schedule a rebind.
     */
    public abstract void setViewState(@Nullable AddCounterViewState viewState);

    /**
     * The repository is set the same way as the form state.
     */
    public abstract void setRepository(@Nullable AddCounterRepository repository);
}

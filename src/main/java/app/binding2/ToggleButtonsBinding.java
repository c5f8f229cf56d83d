/*
 * Abstract binding for a calculator sheet with a toggle group, add, minus, multiply and divide
 * buttons, an icon and a text input, bound to a CalculatorSheet model that a subclass applies in
 * setViewModel. Three observable slots are reserved for the subclass's registrations.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.calculator.CalculatorSheet;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToggleButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final CustomImageView icon;

    @NonNull
    public final MaterialButton divideButton;

    @NonNull
    public final MaterialButton minusButton;

    @NonNull
    public final MaterialButton multiplyButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public CalculatorSheet viewModel;

    /**
     * Each view comes from the subclass's mapped array and is stored once in a final field.
     */
    public ToggleButtonsBinding(Object _bindingComponent, View _root, MaterialButtonToggleGroup toggleGroup, MaterialButton addButton, CustomImageView icon, MaterialButton divideButton, MaterialButton minusButton, MaterialButton multiplyButton, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, 3);
        this.toggleGroup = toggleGroup;
        this.addButton = addButton;
        this.icon = icon;
        this.divideButton = divideButton;
        this.minusButton = minusButton;
        this.multiplyButton = multiplyButton;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(@Nullable CalculatorSheet viewModel);
}

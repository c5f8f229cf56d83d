package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import titled.TitledItem;

public abstract class TitledTextBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView firstText;
    @NonNull
    public final CustomTextView secondText;
    @Bindable
    public TitledItem titledItem;

    /**
     * Arguments come in a different order from ViewDataBinding's constructor: root first, binding
     * component last.
     */
    public TitledTextBinding(View root, CustomTextView firstText, CustomTextView secondText, Object bindingComponent) {
        // Reserves three observable field slots.
        super(bindingComponent, root, 3);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

/*
 * Abstract binding base that receives its three text views from a subclass constructor and exposes
 * a bindable ThreeTextItem. The 3 passed to ViewDataBinding reserves three local slots for
 * observable registrations, and the views are final once assigned.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import rows.ThreeTextItem;

/**
 * Holds three text views.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView firstText;
    @NonNull
    public final CustomTextView secondText;
    @NonNull
    public final CustomTextView thirdText;
    @Bindable
    public ThreeTextItem item;

    public ThreeTextBinding(Object _bindingComponent, View _root, CustomTextView firstText, CustomTextView secondText, CustomTextView thirdText) {
        super(_bindingComponent, _root, 3);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

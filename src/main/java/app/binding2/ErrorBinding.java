/*
 * Base binding for the error layout that keeps only goButton; it holds no state variable and
 * reserves no observable slots, so nothing is bound reactively.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class ErrorBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView goButton;

    public ErrorBinding(Object _bindingComponent, View _root, CustomTextView goButton) {
        super(_bindingComponent, _root, 0);
        this.goButton = goButton;
    }
}

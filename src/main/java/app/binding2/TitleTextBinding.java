/*
 * Abstract binding base for a title view and a version view plus a bindable TitleItem. It reserves
 * one local observable slot, which VersionBinding uses for the item's text field. The constructor
 * takes the root first and the binding component last, and passes them to ViewDataBinding in the
 * reverse order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import ui.TitleItem;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView versionText;
    @Bindable
    public TitleItem titleItem;

    public TitleTextBinding(View root, CustomTextView titleText, CustomTextView versionText, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.versionText = versionText;
    }
}

/*
 * Abstract binding for a screen with a RecyclerView, top, bottom and footer cards, a text view and
 * an action button, bound to a counter view model. The views are passed in once and kept in final
 * fields, and four observable slots are reserved for a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.model.CounterViewModel;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ListCardsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView topCard;

    @NonNull
    public final CustomTextView textView;

    @NonNull
    public final CustomMaterialButton actionButton;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final MaterialCardView footerCard;

    @Bindable
    public CounterViewModel viewModel;

    public ListCardsBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, MaterialCardView topCard, CustomTextView textView, CustomMaterialButton actionButton, MaterialCardView bottomCard, MaterialCardView footerCard) {
        super(_bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
        this.topCard = topCard;
        this.textView = textView;
        this.actionButton = actionButton;
        this.bottomCard = bottomCard;
        this.footerCard = footerCard;
    }
}

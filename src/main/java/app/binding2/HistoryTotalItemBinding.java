/*
 * Base binding for a history total row. It holds the card, title and subtitle views, exposes a
 * bindable counter summary item and reserves three observable slots.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import app.history.CounterSummaryViewModel;

public abstract class HistoryTotalItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @Bindable
    public CounterSummaryViewModel item;
    @NonNull
    public final CustomTextView subtitle;
    @NonNull
    public final CustomTextView title;

    /**
     * The parameters arrive as title, subtitle, card, so a subclass must pass the views in that
     * order.
     */
    public HistoryTotalItemBinding(Object bindingComponent, View root, CustomTextView title, CustomTextView subtitle, MaterialCardView card) {
        super(bindingComponent, root, 3);
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
    }
}

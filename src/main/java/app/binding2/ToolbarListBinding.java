/*
 * Abstract binding for a screen with a toolbar holding title and subtitle texts and back and menu
 * images, plus a RecyclerView and an action button, bound to two models: a counter detail view
 * model as item and a repository as header. Unlike the other bases here, the models sit in
 * protected fields read through getters, and the setters are left to subclasses. Four observable
 * slots are reserved for subclass registrations.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.viewmodel.CounterDetailRepository;
import app.counter.viewmodel.CounterDetailViewModel;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomImageView backImage;

    @NonNull
    public final CustomImageView menuImage;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CustomMaterialButton actionButton;

    /**
     * Protected, so outside code reads it through getItemModel and changes it through
     * setItemModel.
     */
    @Bindable
    protected CounterDetailViewModel mItemModel;
    @Bindable
    protected CounterDetailRepository mHeaderModel;

    public ToolbarListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomTextView titleText, CustomImageView backImage, CustomImageView menuImage, CustomTextView subtitleText, MaterialToolbar toolbar, CustomMaterialButton actionButton) {
        super(_bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    public abstract void setItemModel(@Nullable CounterDetailViewModel itemModel);

    @Nullable
    public CounterDetailViewModel getItemModel() {
        // Returns whatever the subclass last stored, or null before that.
        return mItemModel;
    }

    @Nullable
    public CounterDetailRepository getHeaderModel() {
        return mHeaderModel;
    }

    public abstract void setHeaderModel(@Nullable CounterDetailRepository headerModel);
}

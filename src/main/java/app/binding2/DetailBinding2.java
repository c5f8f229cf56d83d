package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.DetailItem;

public abstract class DetailBinding2 extends ViewDataBinding {

    @Bindable
    public DetailItem detailItem;

    public abstract void setDetailItem(@Nullable DetailItem detailItem);

    public DetailBinding2(Object _bindingComponent, View _root) {
        // Reserves four observable field slots for subclasses.
        super(_bindingComponent, _root, 4);
    }
}

/*
 * Concrete binding for a category chip that observes two fields of the item: the category in slot
 * 0 and the selected flag in slot 1. onFieldChange and setVariable set dirty bits and request a
 * rebind. executeBindings snapshots the bits under the lock, re-registers both observables, and
 * reads the name, colour and selection. It then paints the text, stroke, background and text
 * colour together. The click listener is allocated once and only repointed at the current item.
 */
package app.binding2;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.counter.menu.ColorParser;
import app.counter.model.CategoryItemViewModel;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.sharedcode.widgets.CustomTextView;

/**
 * One category chip of the home screen (counter_category_item): the category name, filled with
 * the category colour while selected, outlined otherwise; a click selects the category.
 */
public final class CounterCategoryItemBinding extends CounterCategoryItemBaseBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final CustomTextView nameText;

    /**
     * Created on the first pass with a non-null item, then reused with its value replaced.
     */
    @Nullable
    public SelectClickListener clickListener;

    public CounterCategoryItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // Two binding slots are mapped: index 0 is the card and index 1 is the name text.
        Object[] bindings = mapBindings(bindingComponent, rootView, 2, null, null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.nameText = (CustomTextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the field here means changes made while this pass runs set new bits and
            // cause a further rebind.
            this.dirtyFlags = 0;
        }
        CategoryItemViewModel item = this.mItem;
        Category category = null;
        boolean selected = false;
        String colorOne = null;
        String name = null;
        SelectClickListener listener = null;

        // Bits: 0x1 category, 0x2 selected, 0x4 item replaced, 0x8 invalidateAll. The colours
        // depend on both fields, so any change recolours the chip.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<Category> categoryField = item != null ? item.getCategory() : null;
            // Registering a possibly null field unhooks the observable of a previous item, so only
            // the current item's category drives rebinds.
            updateRegistration(0, categoryField);
            if (categoryField != null) {
                category = categoryField.get();
            }
            // A null item, field or category leaves name and colour null, so the text is cleared
            // and ColorParser.parseColor receives null.
            if (category != null) {
                name = category.getCategory();
                colorOne = category.getColorOne();
            }
            ObservableBoolean selectedField = item != null ? item.getSelected() : null;
            updateRegistration(1, selectedField);
            if (selectedField != null) {
                selected = selectedField.get();
            }
            // The listener is reset only when the item is replaced or on invalidateAll (0x4 or
            // 0x8), not on field changes. A null item sets no listener and so clears the click
            // handler.
            if ((dirtyFlags & 0xcL) != 0 && item != null) {
                listener = this.clickListener;
                if (listener == null) {
                    listener = new SelectClickListener();
                    this.clickListener = listener;
                }
                listener.value = item;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            int color = ColorParser.parseColor(colorOne);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.card.setStrokeColor(color);
            // Selected chips are filled with the category colour and use white text; unselected
            // ones are white with text in the category colour. The stroke takes the category
            // colour in both states.
            this.card.setCardBackgroundColor(selected ? color : Color.WHITE);
            this.nameText.setTextColor(selected ? Color.WHITE : color);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.card.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the category, slot 1 the selection; field id 0 means the whole value changed.
        if (fieldId != 0) {
            return false;
        }
        // For example, a selection change from slot 1 sets 0x2, which passes the 0xf check and
        // recolours the chip. It leaves the listener alone, since 0x2 & 0xc is 0.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mItem = (CategoryItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Hands the chip's category to the item's onSelect handler.
     */
    public static final class SelectClickListener implements View.OnClickListener {

        public CategoryItemViewModel value;

        @Override
        public void onClick(View view) {
            // A click with no category loaded does nothing; value is set by executeBindings only
            // when the item is non-null.
            Category category = value.getCategory().get();
            if (category != null) {
                value.getOnSelect().invoke(category);
            }
        }
    }
}

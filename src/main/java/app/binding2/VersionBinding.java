/*
 * Binds a layout with a title, a fixed version label and a logo. The title comes from an
 * observable String field of the TitleItem variable, and the version label is a constant.
 * setVariable raises 0x2, a change of the text field raises 0x1, and invalidateAll raises 0x4. Any
 * of these re-registers the text field and rewrites titleText, while only 0x4 writes versionText.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import ui.TitleItem;

@SuppressWarnings("unchecked")
public final class VersionBinding extends TitleTextBinding {
    @Nullable
    public static final SparseIntArray idToIndexMap;

    static {
        idToIndexMap = new SparseIntArray();
        // The logo has no binding and is placed only through this id map, which puts it in slot 3
        // of the 4-slot array.
        idToIndexMap.put(R.id.logo, 3);
    }

    public long dirtyFlags = -1L;

    public VersionBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndexMap));
    }

    private VersionBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots 1 and 2 become titleText and versionText through TitleTextBinding's constructor.
        super(root, (CustomTextView) bindings[1], (CustomTextView) bindings[2], component);
        // logo is kept only as a local; nothing is bound to it.
        final CustomImageView logo = (CustomImageView) bindings[3];
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The item is stored inline rather than through a setter. Only id 2 is accepted, and an
        // object of the wrong type fails at the cast.
        if (2 == variableId) {
            this.titleItem = (TitleItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the registration of titleItem.text that executeBindings makes.
                return onChangeTitleItemText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-value change, such as ObservableField.set sends, sets 0x1 and returns true so a
     * rebind is requested. Other field ids return false.
     */
    private boolean onChangeTitleItemText(final ObservableField<String> titleItemText, final int fieldId) {
        boolean result = true;
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleItemTextGet = null;
        TitleItem titleItem = this.titleItem;
        // Any of the three bits re-reads the text, so a new item, a text change and a full
        // invalidation all refresh titleText.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> titleItemText = null;

            if (titleItem != null) {
                titleItemText = titleItem.text;
            }
            // Registering under id 0 moves the listener from any previous item's text field to the
            // current one, and a null field clears it.
            updateRegistration(0, titleItemText);


            // A null item, field or value leaves titleText set to null.
            if (titleItemText != null) {
                titleItemTextGet = titleItemText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleItemTextGet);
        }
        // versionText shows a fixed string, so it is written only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, "v1.0.5");
        }
    }

}

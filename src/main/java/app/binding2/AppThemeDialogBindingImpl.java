/*
 * Binds a dialog with three text options, light, dark and system, to a ThemeDialogState. Each
 * option gets a click handler that calls _internalCallbackOnClick, which passes the option number
 * to the current state's selectTheme. Setting the state only stores it and schedules a rebind.
 * executeBindings attaches the three listeners when the 0x2 bit is set, and the constructor sets
 * that bit through invalidateAll. The dirty flags are read and written under the instance lock.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import callback.ClickHandler;
import app.dialog.ThemeDialogState;

public final class AppThemeDialogBindingImpl extends AppThemeDialogBinding implements ClickHandler.ClickCallback {

    // views
    @NonNull
    public final CustomTextView lightText;
    @NonNull
    public final CustomTextView darkText;
    @NonNull
    public final CustomTextView systemText;
    // listeners
    @Nullable
    public final ClickHandler systemClickListener;
    @Nullable
    public final ClickHandler lightClickListener;
    @Nullable
    public final ClickHandler darkClickListener;

    // umbrella dirty flag
    public long dirtyFlags = -1L;

    public AppThemeDialogBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings collects 4 views from the root into slots 0 to 3, and the private
        // constructor casts each slot to its view type; a slot holding another type fails with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AppThemeDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        lightText = (CustomTextView) bindings[1];
        lightText.setTag(null);
        darkText = (CustomTextView) bindings[2];
        darkText.setTag(null);
        systemText = (CustomTextView) bindings[3];
        systemText.setTag(null);
        setRootTag(root);
        // listeners
        systemClickListener = new ClickHandler(this, 3);
        lightClickListener = new ClickHandler(this, 1);
        darkClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is full invalidation. setState's 0x1 marks the binding pending, but
            // executeBindings reacts only to 0x2: the clicks read the state when they happen.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x1 that setState raises, and it stays set until
            // executeBindings clears the field.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. A value of another type throws ClassCastException
        // at the cast, and any other id returns false.
        if (2 == variableId) {
            setState((ThemeDialogState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable final ThemeDialogState state) {
        // mState is assigned before the rebind is requested, so a click that arrives after this
        // call already sees the new state.
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the option: 1 light, 2 dark, 3 system. Without a state the click does nothing.
        ThemeDialogState state = mState;
        if (state != null) {
            state.selectTheme(sourceId);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This binding registers no observable fields, so it handles no field change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a flag raised while the views
            // are being updated stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.lightText.setOnClickListener(this.lightClickListener);
            this.darkText.setOnClickListener(this.darkClickListener);
            this.systemText.setOnClickListener(this.systemClickListener);
        }
    }
}

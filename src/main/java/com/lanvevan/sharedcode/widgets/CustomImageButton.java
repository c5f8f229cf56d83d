/*
 * An image button that adds nothing of its own and passes its context and attributes straight to
 * the AppCompat image button.
 */
package com.lanvevan.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class CustomImageButton extends AppCompatImageButton {

    public CustomImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An image view that passes its context and layout attributes unchanged to the AppCompat image
 * view.
 */
package com.lanvevan.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

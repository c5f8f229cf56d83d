/*
 * A text view that takes its typeface from a custom layout attribute. setFont turns the integer
 * font type into a typeface through FontUtils. The constructor recycles the array in a finally
 * block, so it is released even if setFont throws.
 */
package com.lanvevan.sharedcode.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvevan.counter.R;

import fonts.FontUtils;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            if (typedArray != null) {
                try {
                    setFont(typedArray);
                } finally {
                    typedArray.recycle();
                }
            }
        }
    }

    private void setFont(TypedArray typedArray) {
        // Type 0 is used when the attribute is unset, and unlike the edit text no text size is
        // forced.
        int type = typedArray.getInteger(0, 0);
        Typeface typeface = FontUtils.getTypeface(getContext(), type);
        setTypeface(typeface);
    }
}

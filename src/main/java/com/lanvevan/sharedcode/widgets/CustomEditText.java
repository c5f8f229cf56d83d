/*
 * An edit text whose typeface comes from a custom layout attribute. The constructor reads the
 * styled attributes, and setFont maps the integer font type to a typeface through FontUtils and
 * recycles the array. The constructor then fixes the text size.
 */
package com.lanvevan.sharedcode.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvevan.counter.R;

import fonts.FontUtils;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {


    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0);
            setFont(typedArray);
            // The size is in scaled pixels and is set only when attributes were given, so it
            // overrides any size from the layout.
            setTextSize(14f);
        }
    }

    private void setFont(TypedArray typedArray) {
        try {
            // Reads the styleable's first attribute and uses type 2 when it is unset.
            int type = typedArray.getInteger(0, 2);
            Typeface typeface = FontUtils.getTypeface(getContext(), type);
            setTypeface(typeface);
        } finally {
            typedArray.recycle();
        }
    }
}

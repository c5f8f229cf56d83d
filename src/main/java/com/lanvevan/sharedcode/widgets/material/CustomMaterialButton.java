/*
 * Adds nothing to MaterialButton; its one constructor is the (Context, AttributeSet) form that
 * layout inflation calls.
 */
package com.lanvevan.sharedcode.widgets.material;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class CustomMaterialButton extends MaterialButton {

    public CustomMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

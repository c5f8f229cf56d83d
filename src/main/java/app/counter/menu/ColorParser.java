/*
 * Converts a colour string to an Android colour int, using a fixed default colour when the string
 * is null or empty.
 */
package app.counter.menu;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorParser {
    public static int parseColor(String color) {
        return !TextUtils.isEmpty(color) ? Color.parseColor(color) : Color.parseColor("#66bb6a");
    }
}

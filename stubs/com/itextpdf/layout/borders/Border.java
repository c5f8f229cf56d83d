// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.borders;

import com.itextpdf.kernel.colors.Color;

/** A cell border: a width and a colour; NO_BORDER draws none. */
public abstract class Border {
    public static final Border NO_BORDER = new Border(null, 0f) {
    };

    private final Color color;
    private final float width;

    protected Border(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}

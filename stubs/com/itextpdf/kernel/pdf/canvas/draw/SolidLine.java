// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf.canvas.draw;

import com.itextpdf.kernel.colors.Color;

public class SolidLine implements ILineDrawer {
    private final float lineWidth;
    private java.awt.Color color = java.awt.Color.BLACK;

    public SolidLine(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColor(Color color) {
        this.color = color.toAwt();
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public java.awt.Color getAwtColor() {
        return color;
    }
}

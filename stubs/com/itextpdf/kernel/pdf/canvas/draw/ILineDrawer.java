// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf.canvas.draw;

public interface ILineDrawer {
    float getLineWidth();

    java.awt.Color getAwtColor();
}

// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

public final class ColorConstants {
    public static final Color WHITE = new DeviceRgb(255, 255, 255);

    private ColorConstants() {
    }
}

// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {
    public DeviceRgb(int r, int g, int b) {
        super(new java.awt.Color(r, g, b));
    }
}

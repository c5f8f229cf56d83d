// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

public class DeviceGray extends Color {
    /** value: 0 is black, 1 is white. */
    public DeviceGray(float value) {
        super(new java.awt.Color(value, value, value));
    }
}

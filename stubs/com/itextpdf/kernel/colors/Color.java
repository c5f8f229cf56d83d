// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

/** A colour; toAwt gives the java.awt.Color OpenPDF draws with. */
public class Color {
    private final java.awt.Color awt;

    protected Color(java.awt.Color awt) {
        this.awt = awt;
    }

    public java.awt.Color toAwt() {
        return awt;
    }
}

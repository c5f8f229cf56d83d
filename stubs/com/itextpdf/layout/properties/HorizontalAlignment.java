// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public enum HorizontalAlignment {
    LEFT(Element.ALIGN_LEFT), CENTER(Element.ALIGN_CENTER), RIGHT(Element.ALIGN_RIGHT);

    private final int openPdfAlignment;

    HorizontalAlignment(int openPdfAlignment) {
        this.openPdfAlignment = openPdfAlignment;
    }

    public int toOpenPdf() {
        return openPdfAlignment;
    }
}

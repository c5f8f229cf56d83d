// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public enum VerticalAlignment {
    TOP(Element.ALIGN_TOP), MIDDLE(Element.ALIGN_MIDDLE), BOTTOM(Element.ALIGN_BOTTOM);

    private final int openPdfAlignment;

    VerticalAlignment(int openPdfAlignment) {
        this.openPdfAlignment = openPdfAlignment;
    }

    public int toOpenPdf() {
        return openPdfAlignment;
    }
}

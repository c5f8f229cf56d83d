// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf.action;

/** A link action; only URI links are used. */
public class PdfAction {
    private final String uri;

    private PdfAction(String uri) {
        this.uri = uri;
    }

    public static PdfAction createURI(String uri) {
        return new PdfAction(uri);
    }

    public com.lowagie.text.pdf.PdfAction toOpenPdf() {
        return new com.lowagie.text.pdf.PdfAction(uri);
    }
}

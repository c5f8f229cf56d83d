// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.IBlockElement;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The page layout: elements are laid out in the order added, and close() finishes the file.
 */
public class Document {
    private final com.lowagie.text.Document document;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.document = new com.lowagie.text.Document(pageSize.toRectangle());
        PdfWriter.getInstance(document, pdfDocument.getWriter().getOutputStream());
    }

    /** iText's order (top, right, bottom, left); applies from the first page on. */
    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        document.setMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    }

    public Document add(IBlockElement element) {
        if (!document.isOpen()) {
            document.open();
        }
        document.add(element.toOpenPdf(document.right() - document.left()));
        return this;
    }

    public void close() {
        if (!document.isOpen()) {
            document.open();
        }
        document.close();
    }
}

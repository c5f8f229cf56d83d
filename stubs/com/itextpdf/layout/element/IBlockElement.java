// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

/** An element laid out as a block: a paragraph, a table or a line. */
public interface IBlockElement {
    /** The OpenPDF element for it; availableWidth is the width it is laid out in (0 if unknown). */
    com.lowagie.text.Element toOpenPdf(float availableWidth);
}

// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.canvas.draw.ILineDrawer;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;

/** A horizontal rule across the full width. */
public class LineSeparator implements IBlockElement {
    private final ILineDrawer lineDrawer;

    public LineSeparator(ILineDrawer lineDrawer) {
        this.lineDrawer = lineDrawer;
    }

    @Override
    public Element toOpenPdf(float availableWidth) {
        return new com.lowagie.text.Paragraph(new Chunk(new com.lowagie.text.pdf.draw.LineSeparator(
                lineDrawer.getLineWidth(), 100f, lineDrawer.getAwtColor(), Element.ALIGN_CENTER, 0f)));
    }
}

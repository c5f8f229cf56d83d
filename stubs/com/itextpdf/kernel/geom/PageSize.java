// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.geom;

import com.lowagie.text.Rectangle;

public class PageSize {
    public static final PageSize A4 = new PageSize(com.lowagie.text.PageSize.A4);

    private final Rectangle rectangle;

    private PageSize(Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    public Rectangle toRectangle() {
        return rectangle;
    }
}

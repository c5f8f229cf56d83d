// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.borders;

import com.itextpdf.kernel.colors.Color;

public class SolidBorder extends Border {
    public SolidBorder(Color color, float width) {
        super(color, width);
    }
}

// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    /**
     * Loads the font file by path or class-path resource (how the app's "assets/fonts/..." paths
     * are found inside an APK) and embeds it.
     */
    public static PdfFont createFont(String fontProgram, String encoding) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(fontProgram, encoding, BaseFont.EMBEDDED));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}

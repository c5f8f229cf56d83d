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
     * are found inside an APK) and embeds it. The font files are not in this project, so a font
     * that cannot be found falls back to the built-in Helvetica instead of failing the report.
     */
    public static PdfFont createFont(String fontProgram, String encoding) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(fontProgram, encoding, BaseFont.EMBEDDED));
        } catch (IOException | DocumentException notFound) {
            return new PdfFont(BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED));
        }
    }
}

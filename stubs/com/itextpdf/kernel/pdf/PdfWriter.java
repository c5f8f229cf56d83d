// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The file the document is written to. */
public class PdfWriter {
    private final OutputStream outputStream;

    public PdfWriter(String filename) throws FileNotFoundException {
        this.outputStream = new FileOutputStream(filename);
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }
}

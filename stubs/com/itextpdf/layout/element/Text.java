// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.properties.TextAlignment;

/** A run of text with its own font settings. */
public class Text {
    private final String text;
    private Color fontColor;
    private float fontSize = 12f;
    private TextAlignment textAlignment;
    private PdfFont font;

    public Text(String text) {
        this.text = text;
    }

    public Text setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Text setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Text setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public Text setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public String getText() {
        return text;
    }
}

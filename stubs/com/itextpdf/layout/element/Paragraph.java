// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.VerticalAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

/**
 * A block of text. Defaults follow iText: 12 pt black, leading 1.35 times the size, 4 pt margins
 * above and below. Each leading setter replaces the previous one.
 */
public class Paragraph implements IBlockElement {
    private final StringBuilder text = new StringBuilder();
    private PdfFont font;
    private Color fontColor;
    private float fontSize = 12f;
    private TextAlignment textAlignment;
    private HorizontalAlignment horizontalAlignment;
    private float fixedLeading;
    private float multipliedLeading = 1.35f;
    private float marginTop = 4f;
    private float marginBottom = 4f;

    public Paragraph() {
    }

    public Paragraph(String text) {
        this.text.append(text);
    }

    public Paragraph add(String text) {
        this.text.append(text);
        return this;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Paragraph setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public Paragraph setFixedLeading(float leading) {
        this.fixedLeading = leading;
        this.multipliedLeading = 0f;
        return this;
    }

    public Paragraph setMultipliedLeading(float leading) {
        this.multipliedLeading = leading;
        this.fixedLeading = 0f;
        return this;
    }

    public Paragraph setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public Paragraph setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public Paragraph setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    /** Only meaningful inside a cell; the cell's own vertical alignment is what OpenPDF uses. */
    public Paragraph setVerticalAlignment(VerticalAlignment verticalAlignment) {
        // The argument is dropped here, unlike iText, which keeps it as a property of the
        // paragraph.
        return this;
    }

    @Override
    public Element toOpenPdf(float availableWidth) {
        Font openPdfFont = font != null ? new Font(font.getBaseFont(), fontSize, Font.NORMAL) : new Font(Font.HELVETICA, fontSize);
        if (fontColor != null) {
            openPdfFont.setColor(fontColor.toAwt());
        }
        com.lowagie.text.Paragraph paragraph;
        if (text.length() == 0) {
            // An empty paragraph still takes its margins as vertical space.
            paragraph = new com.lowagie.text.Paragraph(marginTop + marginBottom, " ", openPdfFont);
        } else {
            paragraph = new com.lowagie.text.Paragraph(text.toString(), openPdfFont);
            paragraph.setLeading(fixedLeading, multipliedLeading);
            paragraph.setSpacingBefore(marginTop);
            paragraph.setSpacingAfter(marginBottom);
        }
        // Unlike iText, where horizontal alignment positions the paragraph's box and leaves line
        // alignment alone, this stub turns it into line alignment, and only when no text alignment
        // is set.
        if (textAlignment != null) {
            paragraph.setAlignment(textAlignment.toOpenPdf());
        } else if (horizontalAlignment != null) {
            paragraph.setAlignment(horizontalAlignment.toOpenPdf());
        }
        return paragraph;
    }
}

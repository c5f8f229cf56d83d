// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.properties.HorizontalAlignment;

import java.io.IOException;

/**
 * A picture drawn at the size set. Bytes that OpenPDF cannot read leave the image out (null from
 * toOpenPdf) rather than failing the whole report.
 */
public class Image {
    private final com.lowagie.text.Image image;
    private float width = -1f;
    private float height = -1f;

    public Image(ImageData imageData) {
        com.lowagie.text.Image read;
        try {
            read = com.lowagie.text.Image.getInstance(imageData.getData());
        } catch (IOException | RuntimeException unreadable) {
            read = null;
        }
        this.image = read;
    }

    public Image setWidth(float width) {
        this.width = width;
        return this;
    }

    public Image setHeight(float height) {
        this.height = height;
        return this;
    }

    public Image setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        if (image != null) {
            image.setAlignment(horizontalAlignment == HorizontalAlignment.RIGHT ? com.lowagie.text.Image.RIGHT
                    : horizontalAlignment == HorizontalAlignment.CENTER ? com.lowagie.text.Image.MIDDLE
                    : com.lowagie.text.Image.LEFT);
        }
        return this;
    }

    public com.lowagie.text.Image toOpenPdf() {
        if (image != null && width > 0 && height > 0) {
            image.scaleAbsolute(width, height);
        }
        return image;
    }
}

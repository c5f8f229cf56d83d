// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.pdf.action.PdfAction;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.VerticalAlignment;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * A table cell. Defaults follow iText: 2 pt padding and a 0.5 pt black border. An action makes the
 * whole cell a link.
 */
public class Cell {
    private final List<Object> contents = new ArrayList<>();
    private float paddingTop = 2f;
    private float paddingBottom = 2f;
    private float paddingLeft = 2f;
    private HorizontalAlignment horizontalAlignment;
    private VerticalAlignment verticalAlignment;
    private Color backgroundColor;
    private Border border;
    private PdfAction action;

    public Cell() {
    }

    public Cell add(IBlockElement element) {
        contents.add(element);
        return this;
    }

    public Cell add(Image image) {
        contents.add(image);
        return this;
    }

    public Cell setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public Cell setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public Cell setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public Cell setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    public Cell setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        return this;
    }

    public Cell setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Cell setBorder(Border border) {
        this.border = border;
        return this;
    }

    public Cell setAction(PdfAction action) {
        this.action = action;
        return this;
    }

    public PdfPCell toOpenPdf() {
        PdfPCell cell = new PdfPCell();
        for (Object content : contents) {
            if (content instanceof IBlockElement) {
                // Blocks inside a cell are given no width, so a table placed here fills the cell
                // and its side margins are dropped, whereas iText applies a table's margins
                // wherever it is laid out.
                cell.addElement(((IBlockElement) content).toOpenPdf(0f));
            } else {
                com.lowagie.text.Image image = ((Image) content).toOpenPdf();
                if (image != null) {
                    cell.addElement(image);
                }
            }
        }
        cell.setPaddingTop(paddingTop);
        cell.setPaddingBottom(paddingBottom);
        cell.setPaddingLeft(paddingLeft);
        if (horizontalAlignment != null) {
            cell.setHorizontalAlignment(horizontalAlignment.toOpenPdf());
        }
        if (verticalAlignment != null) {
            cell.setVerticalAlignment(verticalAlignment.toOpenPdf());
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor.toAwt());
        }
        if (border == Border.NO_BORDER) {
            cell.setBorder(Rectangle.NO_BORDER);
        } else if (border != null) {
            cell.setBorder(Rectangle.BOX);
            cell.setBorderWidth(border.getWidth());
            if (border.getColor() != null) {
                cell.setBorderColor(border.getColor().toAwt());
            }
        }
        if (action != null) {
            final com.lowagie.text.pdf.PdfAction link = action.toOpenPdf();
            cell.setCellEvent((pdfPCell, position, canvases) -> {
                PdfWriter writer = canvases[0].getPdfWriter();
                writer.addAnnotation(new PdfAnnotation(writer, position.getLeft(), position.getBottom(),
                        position.getRight(), position.getTop(), link));
            });
        }
        return cell;
    }
}

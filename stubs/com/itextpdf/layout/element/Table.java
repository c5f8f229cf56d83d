// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.UnitValue;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with relative column widths. Negative side margins widen it past the page margins (the
 * report header uses this to reach the page edges).
 */
public class Table implements IBlockElement {
    private final float[] columnWidths;
    private final List<Cell> cells = new ArrayList<>();
    private float marginTop;
    private float marginLeft;
    private float marginRight;

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = new float[columnWidths.length];
        for (int i = 0; i < columnWidths.length; i++) {
            this.columnWidths[i] = columnWidths[i].getValue();
        }
    }

    public Table useAllAvailableWidth() {
        return this;
    }

    public Table setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public Table setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public Table setMarginRight(float marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    @Override
    public Element toOpenPdf(float availableWidth) {
        PdfPTable table = new PdfPTable(columnWidths);
        float widthPercentage = 100f;
        if (availableWidth > 0f) {
            widthPercentage = 100f * (availableWidth - marginLeft - marginRight) / availableWidth;
        }
        table.setWidthPercentage(widthPercentage);
        table.setSpacingBefore(Math.max(0f, marginTop));
        for (Cell cell : cells) {
            table.addCell(cell.toOpenPdf());
        }
        // A row left incomplete is closed with empty cells, as iText does.
        table.completeRow();
        return table;
    }
}

/*
 * Builds pieces of A4 PDF reports with iText's layout API in a shared colour palette.
 * createDocument must run first: it replaces any file at the target path, sets page margins, draws
 * a full-width branded header from the current company record and an asset logo, and returns the
 * open Document. The add methods then append centred or left text, dividers and blank space to
 * that Document in call order, each embedding a TrueType font with Identity-H encoding. The caller
 * closes the Document to finish writing the file.
 */
package app.counter.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.entity.Company;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.colors.DeviceGray;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.action.PdfAction;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.properties.VerticalAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers that lay out PDF reports (through the com.itextpdf stand-in over OpenPDF) in a shared colour scheme.
 */
public final class PdfReports {
    /**
     * Fill colour of the header band, shared by both header cells.
     */
    public static final DeviceRgb primaryColor = new DeviceRgb(0, 97, 166);
    public static final DeviceRgb backgroundColor;
    public static final DeviceRgb textColor;
    public static final DeviceRgb darkText;
    public static final DeviceRgb blackText;
    public static final DeviceRgb errorBackground;
    public static final DeviceRgb errorRed;
    public static final DeviceRgb successBackground;
    public static final DeviceRgb successDarkGreen;

    static {
        new DeviceRgb(250, 250, 250);
        backgroundColor = new DeviceRgb(245, 245, 245);
        new DeviceRgb(238, 238, 238);
        textColor = new DeviceRgb(88, 88, 88);
        new DeviceRgb(74, 74, 74);
        new DeviceRgb(158, 158, 158);
        darkText = new DeviceRgb(46, 46, 46);
        blackText = new DeviceRgb(26, 26, 26);
        errorBackground = new DeviceRgb(255, 235, 238);
        new DeviceRgb(255, 205, 210);
        new DeviceRgb(244, 67, 54);
        new DeviceRgb(229, 57, 53);
        errorRed = new DeviceRgb(211, 47, 47);
        successBackground = new DeviceRgb(232, 245, 233);
        new DeviceRgb(200, 230, 201);
        new DeviceRgb(76, 175, 80);
        new DeviceRgb(67, 160, 71);
        successDarkGreen = new DeviceRgb(56, 142, 60);
    }

    /**
     * Skips null or empty text. The font is loaded from fontPath on each call. The later
     * multiplied leading of 1.0 replaces the fixed leading, so line height equals fontSize, and
     * zero top and bottom margins keep consecutive lines tight.
     */
    public static void addCenteredText(Document document, String text, float fontSize, DeviceRgb color, String fontPath) throws IOException {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paragraph paragraph = new Paragraph();
        paragraph.add(text);
        paragraph.setFontColor(color);
        paragraph.setFontSize(fontSize);
        paragraph.setTextAlignment(TextAlignment.CENTER);
        paragraph.setFont(PdfFontFactory.createFont(fontPath, "Identity-H"));
        paragraph.setFixedLeading(0.0f);
        paragraph.setMultipliedLeading(1.0f);
        paragraph.setMarginBottom(0.0f);
        paragraph.setMarginTop(0.0f);
        paragraph.setHorizontalAlignment(HorizontalAlignment.CENTER);
        document.add(paragraph);
    }

    /**
     * Draws a 0.5pt light-grey rule with an empty paragraph above and below it, leaving a line of
     * space on each side.
     */
    public static void addDivider(Document document) {
        document.add(new Paragraph(""));
        SolidLine solidLine = new SolidLine(0.5f);
        solidLine.setColor(new DeviceGray(0.8f));
        document.add(new LineSeparator(solidLine));
        document.add(new Paragraph(""));
    }

    /**
     * Writes value as a 10pt left-aligned paragraph in the bundled semi-bold font and does nothing
     * for null or empty input; only the Paragraph is added to the document.
     */
    public static void addLeftText(Document document, String value, DeviceRgb color) throws IOException {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Text text = new Text(value);
        text.setFontColor(color);
        text.setFontSize(10.0f);
        text.setTextAlignment(TextAlignment.LEFT);
        text.setFont(PdfFontFactory.createFont("assets/fonts/NunitoSans-SemiBold.ttf", "Identity-H"));
        Paragraph paragraph = new Paragraph();
        paragraph.add(value);
        paragraph.setFontColor(color);
        paragraph.setFontSize(10.0f);
        paragraph.setTextAlignment(TextAlignment.LEFT);
        paragraph.setFont(PdfFontFactory.createFont("assets/fonts/NunitoSans-SemiBold.ttf", "Identity-H"));
        paragraph.setFixedLeading(0.0f);
        paragraph.setMultipliedLeading(1.0f);
        paragraph.setMarginBottom(0.0f);
        paragraph.setMarginTop(0.0f);
        paragraph.setHorizontalAlignment(HorizontalAlignment.LEFT);
        document.add(paragraph);
    }

    /**
     * Two empty paragraphs add roughly two lines of vertical space.
     */
    public static void addSpacer(Document document) {
        document.add(new Paragraph(""));
        document.add(new Paragraph(""));
    }

    /**
     * An existing file at path is deleted first so the writer starts fresh. An IOException from
     * the writer, the font or the asset loading propagates to the caller, who owns the returned
     * Document and must close it.
     */
    public static Document createDocument(Activity activity, String path) throws IOException {
        if (new File(path).exists()) {
            new File(path).delete();
        }
        PdfDocument pdfDocument = new PdfDocument(new PdfWriter(path));
        Document document = new Document(pdfDocument, PageSize.A4);
        // iText's order is top, right, bottom, left: 20pt above and below, and 10pt at the sides.
        document.setMargins(20.0f, 10.0f, 20.0f, 10.0f);
        // Two equal relative widths give two 50% columns across the content width.
        Table headerTable = new Table(UnitValue.createPercentArray(new float[]{5.0f, 5.0f})).useAllAvailableWidth();
        // Negative margins equal to the page margins pull the header band out to the top, left and
        // right edges of the page.
        headerTable.setMarginTop(-20.0f);
        headerTable.setMarginLeft(-10.0f);
        headerTable.setMarginRight(-10.0f);
        // The header is drawn only when this lookup returns a company; when it returns null, the
        // document starts with just the spacer.
        Company currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2);
        if (currentCompany != null) {
            Paragraph paragraph = new Paragraph();
            paragraph.setFont(PdfFontFactory.createFont("assets/fonts/NunitoSans-SemiBold.ttf", "Identity-H"));
            paragraph.setFixedLeading(0.0f);
            paragraph.setMultipliedLeading(1.0f);
            paragraph.add(currentCompany.getCompanyName());
            paragraph.setFontColor(ColorConstants.WHITE);
            paragraph.setFontSize(14.0f);
            paragraph.setTextAlignment(TextAlignment.LEFT);
            paragraph.setMarginBottom(0.0f);
            paragraph.setMarginTop(0.0f);
            paragraph.setHorizontalAlignment(HorizontalAlignment.LEFT);
            paragraph.setVerticalAlignment(VerticalAlignment.MIDDLE);
            Cell nameCell = new Cell();
            nameCell.add(paragraph);
            nameCell.setPaddingTop(12.0f);
            nameCell.setPaddingBottom(12.0f);
            nameCell.setPaddingLeft(20.0f);
            nameCell.setHorizontalAlignment(HorizontalAlignment.LEFT);
            nameCell.setVerticalAlignment(VerticalAlignment.MIDDLE);
            nameCell.setBackgroundColor(primaryColor);
            nameCell.setBorder(Border.NO_BORDER);
            // Both cells carry the same link action, so a click anywhere on the band opens it.
            nameCell.setAction(PdfAction.createURI("https://play.google.com/store/apps/details?id=com.lanvevan.counter"));
            headerTable.addCell(nameCell);
            InputStream logoStream = activity.getAssets().open("logo_with_arrow.png");
            // The asset is decoded to a Bitmap and re-encoded as PNG bytes for ImageDataFactory;
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap bitmap = BitmapFactory.decodeStream(logoStream);
            logoStream.close();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Image image = new Image(ImageDataFactory.create(byteArrayOutputStream.toByteArray()));
            // Scaled to a fixed 120 by 20pt box and pushed to the right edge of its cell.
            image.setWidth(120.0f);
            image.setHeight(20.0f);
            image.setHorizontalAlignment(HorizontalAlignment.RIGHT);
            Cell logoCell = new Cell();
            logoCell.setPaddingTop(12.0f);
            logoCell.setPaddingBottom(12.0f);
            logoCell.setHorizontalAlignment(HorizontalAlignment.RIGHT);
            logoCell.setVerticalAlignment(VerticalAlignment.MIDDLE);
            logoCell.setBackgroundColor(primaryColor);
            logoCell.setBorder(Border.NO_BORDER);
            logoCell.setAction(PdfAction.createURI("https://play.google.com/store/apps/details?id=com.lanvevan.counter"));
            logoCell.add(image);
            headerTable.addCell(logoCell);
            document.add(headerTable);
        }
        // Runs whether or not a header was drawn, so body content begins two empty lines below the
        // header or the top margin.
        addSpacer(document);
        return document;
    }
}

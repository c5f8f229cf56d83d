/*
 * Builds a PDF history report for one counter on a worker thread, then either shares it or saves
 * and opens it. run sorts the entries and derives a date span. It then writes a title, a summary
 * table, the entry count, an entries table and a generated-at footer through PdfReports helpers,
 * and closes the document. The progress dialog passed in is dismissed on the UI thread on success
 * and on each caught failure. Both tables derive their totals and cycles from the same entries
 * list, and every cell comes from the companion's createCell.
 */
package app.history

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.core.AppExecutors
import app.core.ShareFileRunnable
import app.counter.menu.ActivityRunnable
import app.counter.menu.FileLocations
import app.counter.menu.PdfReports
import app.storage.MediaStoreHelper
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.counter.room.entity.CounterEntry
import com.itextpdf.io.font.PdfEncodings
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.ColorConstants
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.borders.SolidBorder
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.HorizontalAlignment
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Does file I/O directly and touches the UI only through runOnUiThread, so it is meant for a
 * background thread. The caller shows progressDialog, and this task dismisses it.
 */
class PdfExportTask(private val activity: Activity, private var entries: List<CounterEntry>,
                    private val counter : Counter, private val share : Boolean,
                    private val progressDialog: ProgressDialog) : Runnable {
    override fun run() {
        try {
            // sorting entries date
            entries = entries.sortedWith(EntryDateComparator(0))
            // creating dateSpanText
            val dateList = ArrayList<String>()
            // Keeps each date once, in the order first seen. Because of contains, this is
            // quadratic in the number of entries.
            for(i in entries) {
                if(!dateList.contains(i.date))
                    dateList.add(i.date)
            }
            val dateSpanText = StringBuilder()
            val dateSize = dateList.size
            // A single distinct date still prints as a range from that date to itself. No entries
            // leaves the span empty.
            if(dateSize > 1)
                dateSpanText.append(dateList[0]).append(" - ").append(dateList[dateSize - 1])
            else if(dateSize == 1)
                dateSpanText.append(dateList[0]).append(" - ").append(dateList[0])

            // The name and path come only from the counter name, so exporting the same counter
            // again targets the same file path.
            val fileName = counter.counterName + "-History"
            val filePath: String =
                FileLocations.getPdfDirectory(activity) + fileName + ".pdf"

            // The document has to be closed before the file is shared or opened, which is why
            // close comes ahead of those branches.
            val pdfDocument: Document = PdfReports.createDocument(activity, filePath)

            // Add title
            PdfReports.addCenteredText(pdfDocument, counter.counterName.toString() + " History", 14f, PdfReports.blackText, "assets/fonts/NunitoSans-Bold.ttf")
            PdfReports.addCenteredText(pdfDocument, dateSpanText.toString(), 10f, PdfReports.darkText, "assets/fonts/NunitoSans-SemiBold.ttf")

            // Add spacer
            PdfReports.addSpacer(pdfDocument)

            // Add divider
            PdfReports.addDivider(pdfDocument)

            // Add summary table
            addSummaryTable(pdfDocument)

            PdfReports.addDivider(pdfDocument)

            PdfReports.addSpacer(pdfDocument)

            PdfReports.addLeftText(pdfDocument, "No.of Entries: " + entries.size, PdfReports.darkText)
            // Add entries table
            addEntriesTable(pdfDocument)

            PdfReports.addSpacer(pdfDocument)
            val calendar = Calendar.getInstance()
            val currentTime: String =
                SimpleDateFormat("hh:mm aa", Locale.US).format(calendar.time)
            val currentDate = SimpleDateFormat("dd MMMM yyyy", Locale.US)
                .format(Date())
            val generatedText = "History Generated : " + currentTime + " | " + currentDate
            PdfReports.addLeftText(pdfDocument, generatedText, PdfReports.textColor)

            // The dialog is dismissed before close, so it can disappear while the final write to
            // the file is still under way.
            activity.runOnUiThread { progressDialog.dismiss() }
            pdfDocument.close()

            if (share) {
                // Share the PDF file
                val uri: Uri? = FileProvider.getUriForFile(
                    activity, "com.lanvevan.counter.fileprovider",
                    File(filePath)
                )
                // Sharing is handed to a separate executor task instead of running inline.
                AppExecutors.executor.submit(ShareFileRunnable(activity, uri!!))
            } else {
                // On Android 10 and later, a copy also goes to the shared Documents collection
                // under myCounter/"<name> History". If no document entry comes back, only the copy is
                // skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val documentUri: Uri? = MediaStoreHelper.createDocumentUri(
                        activity, fileName,
                        Environment.DIRECTORY_DOCUMENTS + "/myCounter/" + counter.counterName + " History"
                    )
                    if (documentUri != null) MediaStoreHelper.writeToDocument(
                        activity,
                        filePath,
                        documentUri.toString()
                    )
                }
                // Opens the local file. When no app can display it, ActivityNotFoundException is
                // caught below and reported.
                FileLocations.openFile(activity, File(filePath))
            }
        } catch (e: IOException) {
            // On an I/O failure, the dialog is dismissed and a generic error message is posted to
            // the UI thread. Exceptions other than the two caught here propagate out of run.
            activity.runOnUiThread { progressDialog.dismiss() }
            activity.runOnUiThread(
                ActivityRunnable(
                    activity, activity.resources
                        .getString(R.string.error_something_went_wrong)
                )
            )
        } catch (e: ActivityNotFoundException) {
            activity.runOnUiThread { progressDialog.dismiss() }
            activity.runOnUiThread(
                ActivityRunnable(
                    activity, activity.resources
                        .getString(R.string.error_open_pdf_file)
                )
            )
        }
    }

    /**
     * Sums each entry's count as an Int and divides by the cycle length, truncating. For example,
     * counts 7, 8 and -3 give a total of 12, and a cycle length of 5 gives 2 cycles. A cycle
     * length of zero or less gives 0 cycles. The table has a label row and a value row across
     * columns sized 3:3:4, with the middle column left blank.
     */
    private fun addSummaryTable(document: Document) {
        var total = 0
        for(i in entries)
            total += i.countValue.toInt()
        var cycle = 0
        if(counter.cycleLength > 0)
            cycle = (total / counter.cycleLength).toInt()

        val cycleText = activity.resources.getString(R.string.cycle) +
                " (" + counter.cycleLength.toInt() + ")"
        val summaryTable: Table = Table(UnitValue.createPercentArray(floatArrayOf(3f,3f,4f))).useAllAvailableWidth()
        summaryTable.addCell(PdfCellFactory.createCell("Total Click",
            ColorConstants.WHITE, PdfReports.darkText,
            "assets/fonts/NunitoSans-SemiBold.ttf", 12f, false))
        summaryTable.addCell(PdfCellFactory.createCell("",
            ColorConstants.WHITE, PdfReports.darkText,
            "assets/fonts/NunitoSans-SemiBold.ttf", 12f, false))
        summaryTable.addCell(PdfCellFactory.createCell(cycleText,
            ColorConstants.WHITE, PdfReports.darkText,
            "assets/fonts/NunitoSans-SemiBold.ttf", 12f, false))


        summaryTable.addCell(PdfCellFactory.createCell(total.toString(),
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        summaryTable.addCell(PdfCellFactory.createCell("",
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        summaryTable.addCell(PdfCellFactory.createCell(cycle.toString(),
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))

        document.add(summaryTable)
    }

    /**
     * Writes a header row, one row per entry in sorted order, a blank row, then a grand total row.
     */
    private fun addEntriesTable(document: Document) {
        var total = 0
        for(i in entries)
            total += i.countValue.toInt()
        var cycle = 0
        if(counter.cycleLength > 0)
            cycle = (total / counter.cycleLength).toInt()

        val cycleText = activity.resources.getString(R.string.cycle) +
                " (" + counter.cycleLength.toInt() + ")"

        val entriesTable: Table = Table(UnitValue.createPercentArray(floatArrayOf(3.5f,3.5f,3f))).useAllAvailableWidth()

        entriesTable.addCell(PdfCellFactory.createCell("Date",
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        entriesTable.addCell(PdfCellFactory.createCell("Clicks",
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        entriesTable.addCell(PdfCellFactory.createCell(cycleText,
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))

        // The cycle grand total adds up each entry's truncated cycles, so it can differ from the
        // total divided by the cycle length. With a cycle length of 5, entries of 4 and 4 give 0
        // here, whereas the total of 8 would give 1.
        var cycleTotal = 0
        for (entry in entries) {

            entriesTable.addCell(PdfCellFactory.createCell(entry.date,
                ColorConstants.WHITE, PdfReports.darkText,
                "assets/fonts/NunitoSans-SemiBold.ttf", 12f, true))

            val countText: String
            var backgroundColor: Color
            var textColor: DeviceRgb
            // Zero counts use the success colours. Only negative counts are styled as errors.
            if (entry.countValue >= 0) {
                countText = entry.countValue.toInt().toString()
                backgroundColor = PdfReports.successBackground
                textColor = PdfReports.successDarkGreen
            } else {
                countText = entry.countValue.toInt().toString()

                backgroundColor = PdfReports.errorBackground
                textColor = PdfReports.errorRed
            }
            entriesTable.addCell(PdfCellFactory.createCell(countText,
                backgroundColor, textColor,
                "assets/fonts/NunitoSans-Bold.ttf", 12f, true))

            var entryCycles: Int
            if(counter.cycleLength > 0)
                // Truncates toward zero, so a count of -7 with a cycle length of 5 gives -1.
                entryCycles = (entry.countValue / counter.cycleLength).toInt()
            else
                entryCycles = 0
            cycleTotal += entryCycles
            entriesTable.addCell(PdfCellFactory.createCell(entryCycles.toString(),
                ColorConstants.WHITE, PdfReports.darkText,
                "assets/fonts/NunitoSans-SemiBold.ttf", 12f, true))
        }

        // Three empty borderless cells form a spacer row before the totals.
        entriesTable.addCell(PdfCellFactory.createCell("",
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 12f, false))
        entriesTable.addCell(PdfCellFactory.createCell("",
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 12f, false))
        entriesTable.addCell(PdfCellFactory.createCell("",
            ColorConstants.WHITE, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 12f, false))

        entriesTable.addCell(PdfCellFactory.createCell("Grand Total",
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        // This total is the plain sum of counts, the same figure the summary table shows.
        entriesTable.addCell(PdfCellFactory.createCell(total.toString(),
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))
        entriesTable.addCell(PdfCellFactory.createCell(cycleTotal.toString(),
            PdfReports.backgroundColor, PdfReports.blackText,
            "assets/fonts/NunitoSans-Bold.ttf", 14f, false))

        document.add(entriesTable)
    }
    /**
     * Builds one table cell with centred text in the given font file, colours and size, padded 8
     * points top and bottom. When border is true, the cell gets a 1-point solid border in
     * PdfReports.textColor; when false, it gets none. A new font is created on each call from the
     * fontFamily path with Identity-H encoding.
     */
    companion object PdfCellFactory {
        fun createCell(
            text: String, backgroundColor: Color?, textColor: DeviceRgb?,
            fontFamily: String?, fontSize: Float, border: Boolean
        ): Cell {

            val textContent = Paragraph()
            textContent.setFont(PdfFontFactory.createFont(fontFamily, PdfEncodings.IDENTITY_H))
            // Both calls set the paragraph's leading, so the later multiplied leading of 1 is the
            // one that applies.
            textContent.setFixedLeading(0f)
            textContent.setMultipliedLeading(1f)
            textContent.add(text)
            // The zeroed top and bottom margins leave the cell's vertical spacing to the padding
            // set below.
            textContent.setFontColor(textColor).setFontSize(fontSize).setTextAlignment(TextAlignment.CENTER)
                .setMarginBottom(0f).setMarginTop(0f)
                .setHorizontalAlignment(HorizontalAlignment.CENTER)
            val cell: Cell = Cell()
            cell.add(textContent)
            cell.setPaddingTop(8f)
            cell.setPaddingBottom(8f)
                .setHorizontalAlignment(HorizontalAlignment.CENTER)
                .setBackgroundColor(backgroundColor)
            if(border)
                cell.setBorder(SolidBorder(PdfReports.textColor, 1f))
            else
                cell.setBorder(Border.NO_BORDER)
            return cell
        }

    }
}

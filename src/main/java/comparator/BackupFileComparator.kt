package comparator

import java.io.File

/** Orders files oldest first by their last-modified time; nulls go last. */
open class BackupFileComparator : Comparator<File?> {

    override fun compare(first: File?, second: File?): Int {
        if (first == null || second == null) {
            return (first == null).compareTo(second == null)
        }
        return first.lastModified().compareTo(second.lastModified())
    }
}

/** The same order for images. */
typealias ImageFileComparator = BackupFileComparator

/** The same order for PDFs. */
typealias PdfFileComparator = BackupFileComparator

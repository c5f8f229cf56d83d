/*
 * Text helpers, mostly thin wrappers over java.lang.String, plus replace-all and multi-string
 * search.
 */
package text.util

/**
 * Returns `true` if this char sequence is empty or consists solely of whitespace characters.
 *
 */
fun CharSequence.isBlank(): Boolean = length == 0 || all(Char::isWhitespace)

fun String.endsWith(suffix: String): Boolean =
    (this as java.lang.String).endsWith(suffix)

fun String.startsWith(prefix: String): Boolean =
    (this as java.lang.String).startsWith(prefix)

/**
 * Two nulls are equal; null against a non-null is false.
 */
fun String?.equalsIgnoreCaseNullable(other: String?): Boolean =
    if (this == null) other == null else this.equals(other, ignoreCase = true)

fun String.replace(
    oldValue: String,
    newValue: String): String {
    // Replaces every non-overlapping occurrence from left to right. For example, "aXbX" with X
    // replaced by - appends a, -, b, - and an empty tail, giving "a-b-".
    var occurrenceIndex: Int = indexOf(oldValue, startIndex = 0, ignoreCase = false)

    // FAST PATH: no match
    if (occurrenceIndex < 0) return this

    val oldValueLength: Int = oldValue.length
    var searchStart: Int = 0
    // With an empty oldValue the search still advances one char per step, so "ab" becomes "-a-b-";
    // the break below stops after the match at the end.
    val increment: Int = oldValueLength.coerceAtLeast(1)
    val newLengthHint: Int = length - oldValueLength + newValue.length
    // A negative hint means the Int sum overflowed.
    if (newLengthHint < 0) throw OutOfMemoryError()

    return buildString(newLengthHint) {
        do {
            append(this@replace, searchStart, occurrenceIndex).append(newValue)
            searchStart = occurrenceIndex + oldValueLength
            if (occurrenceIndex >= this@replace.length) break
            // Searching from occurrenceIndex + increment keeps every later index at 1 or more, so
            // the > 0 test ends the loop only when nothing is found.
            occurrenceIndex = this@replace.indexOf(
                oldValue,
                startIndex = occurrenceIndex + increment,
                ignoreCase = false
            )
        } while (occurrenceIndex > 0)
        append(this@replace, searchStart, this@replace.length)
    }
}

internal fun CharSequence.indexOfAny(
    strings: Collection<String>,
    startIndex: Int,
    ignoreCase: Boolean): Pair<Int, String>? {
    if (!ignoreCase && strings.size == 1) {
        val string = strings.single()
        val index = indexOf(string, startIndex)
        return if (index < 0) null else index to string
    }

    // Each position up to and including length is tried in order. At each position, the first
    // string in collection order that matches wins, so an earlier position beats a longer string.
    val indices = startIndex.coerceAtLeast(0)..length

    if (this is String) {
        for (index in indices) {
            val matchingString = strings.firstOrNull { it.regionMatches(0, this, index, it.length, ignoreCase) }
            if (matchingString != null) return index to matchingString
        }
    } else {
        for (index in indices) {
            val matchingString =
                strings.firstOrNull { it.regionMatches(0, this, index, it.length, ignoreCase) }
            if (matchingString != null) return index to matchingString
        }
    }

    return null
}

fun String.regionMatches(
    startIndex: Int,
    other: String,
    otherOffset: Int,
    length: Int,
    ignoreCase: Boolean = false
): Boolean = if (!ignoreCase)
    (this as java.lang.String).regionMatches(startIndex, other, otherOffset, length)
else
    (this as java.lang.String).regionMatches(ignoreCase, startIndex, other, otherOffset, length)

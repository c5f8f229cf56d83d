/*
 * Returns the substring for an inclusive range; 2..4 yields chars 2 through 4.
 */
package text.util

class SubstringLambda(source: String) : (IntRange) -> String {
    private val source: CharSequence = source

    override fun invoke(range: IntRange) = source.subSequence(range.start, range.endInclusive + 1).toString()
}

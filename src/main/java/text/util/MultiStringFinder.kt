/*
 * Finds the earliest match of any listed string from startIndex, giving index and length: "xab"
 * with ["b","ab"] yields (1, 2).
 */
package text.util

class MultiStringFinder(
    private val strings: List<String>,
    private val ignoreCase: Boolean) : (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        sequence.indexOfAny(strings, startIndex, ignoreCase = ignoreCase)?.let {
            it.first to it.second.length
        }
}

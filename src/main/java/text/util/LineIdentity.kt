/*
 * Returns each line unchanged, for use as a no-op line transform.
 */
package text.util

object LineIdentity : (String) -> String {
    override fun invoke(line: String): String {
        return line
    }
}

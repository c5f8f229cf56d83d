package app.config

/**
 * Remote texts by key. No remote-config service is connected, so no key has a value and
 * callers keep their defaults.
 */
class RemoteTexts {
    private val values = HashMap<String, String>()

    /** Hands the key's value to onValue when there is one. */
    fun fetch(key: String, onValue: (String) -> Unit) {
        values[key]?.let(onValue)
    }
}

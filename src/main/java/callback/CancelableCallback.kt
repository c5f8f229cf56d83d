package callback

/**
 * Answer of a confirm dialog: onConfirm for the positive button, cancel for the other one.
 */
interface CancelableCallback {
    fun onConfirm()
    fun cancel()
}

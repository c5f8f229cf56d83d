package app.dialog

import callback.CancelableCallback

/** What a confirm dialog shows, and who hears the answer. */
class DialogParams {
    @JvmField var icon: Int = 0
    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var positiveText: String? = null
    @JvmField var callback: CancelableCallback? = null
}

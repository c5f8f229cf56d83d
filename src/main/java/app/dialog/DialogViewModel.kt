package app.dialog

import android.app.Dialog
import androidx.databinding.ObservableField
import callback.CancelableCallback

/** State of the custom_dialog layout; positiveButtonText is the label of the confirm button. */
class DialogViewModel(params: DialogParams, @JvmField val dialog: Dialog) {
    @JvmField val image = ObservableField<Int>(params.icon)
    @JvmField val title = ObservableField<String>(params.title)
    @JvmField val subtitle = ObservableField<String>(params.message)
    @JvmField val positiveButtonText = ObservableField<String>(params.positiveText)
    @JvmField val callback: CancelableCallback? = params.callback
}

package app.state

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The empty/error state of a list screen (empty_error_layout): shown while isEmpty is true, with an
 * icon, a title, a subtitle (button text) and a click on the icon card.
 */
class ItemViewModel(visible: Boolean) {
    val isEmpty = ObservableBoolean(visible)
    val iconRes = ObservableField<Int>()
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    var onClick: ((View) -> Unit)? = null
}

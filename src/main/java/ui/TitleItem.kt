package ui

import androidx.databinding.ObservableField
import app.binding.BindingAware

/** The app version row of the settings list; text is its title. */
class TitleItem(title: String) : BindingAware {
    @JvmField
    val text = ObservableField<String>(title)
}

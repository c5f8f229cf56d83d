/*
 * Holds the texts and link for the demat-account card, with built-in defaults for the heading,
 * description and button. Each field is overwritten when RemoteTexts.fetch calls back with the
 * value for its key. openAccountLink stays empty until its key's callback runs.
 */
package app.ui.demat

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.config.RemoteTexts

class DematViewModel(mContext: Activity) : BindingAware {

    val context: Context = mContext
    val heading = ObservableField("Open Free Demat Account")
    val description =
        ObservableField("Open Free Demat account and start investing in IPO, Equity, Mutual Fund, F&O and many more.")
    val buttonText = ObservableField("Open free account now")
    var openAccountLink = ""

    init {
        RemoteTexts().apply {
            fetch("dhan_heading") {
                this@DematViewModel.heading.set(it)
            }

            fetch("dhan_des") {
                this@DematViewModel.description.set(it)
            }

            fetch("dhan_button_text") {
                this@DematViewModel.buttonText.set(it)
            }

            fetch("dhan_open_account_link") {
                this@DematViewModel.openAccountLink = it
            }
        }

    }
}

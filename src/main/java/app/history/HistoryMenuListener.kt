/*
 * Handles picks from the history popup menu. Only the clear-history item opens a confirmation
 * dialog, built with DialogBuilder and titled with the counter's name, whose "Clear" button is
 * wired to ClearHistoryAction.
 */
package app.history

import android.view.MenuItem
import android.view.View
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import app.dialog.DialogBuilder

class HistoryMenuListener(val view: View, val counter: Counter, val viewModel: HistoryViewModel) :
    (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        // Any other menu item is ignored.
        if (menuItem.itemId == R.id.clearHistory) {
            val counterName = counter.counterName
            val message =
                "Do you really want to clear this counter history?\n\nIf you click \"Clear\" button below, all history associated with the counter \"${counterName}\" will be deleted permanently."
            val builder = DialogBuilder()
            // The dialog's icon, texts and callback are set on the builder's params before show is
            // called.
            val params = builder.params
            params.icon = R.drawable.ic_close
            params.title = counterName
            params.message = message
            params.positiveText = "Clear"
            // Confirming the dialog runs ClearHistoryAction with the same view, counter and
            // viewModel, so both share one activity.
            params.callback = ClearHistoryAction(view, counter, viewModel)
            builder.show(viewModel.activity)
        }
    }
}

/*
 * Forwards a click to the owning ActionViewModel's onAction callback with its selected action,
 * which must already be set.
 */
package app.ui.actions

import android.view.View

class ActionClickListener(private val viewModel: ActionViewModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.onAction.invoke(viewModel.selectedAction.get()!!)
    }
}

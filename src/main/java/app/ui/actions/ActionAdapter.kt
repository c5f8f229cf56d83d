package app.ui.actions

import app.binding.BindingAdapter
import com.lanvevan.counter.R

/**
 * The form's action chips: each ActionViewModel is a row of layout action_item.
 */
class ActionAdapter(list: List<ActionViewModel>) : BindingAdapter(list) {
    private val viewTypes: HashMap<Class<*>, Int> = hashMapOf(ActionViewModel::class.java to R.layout.action_item)

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}

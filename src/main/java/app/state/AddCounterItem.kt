package app.state

import app.binding.BindingAware

/** The "add new counter" row (add_new_counter_item); it holds no data. */
class AddCounterItem : BindingAware

package app.items

import app.binding.BindingAware

/** A divider row (divider_item). */
class SeparatorItem : BindingAware

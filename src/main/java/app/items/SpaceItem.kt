package app.items

import app.binding.BindingAware

/** An empty spacer row (heading_divider_item). */
class SpaceItem : BindingAware

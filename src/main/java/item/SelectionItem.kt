package item

import app.binding.BindingAware

/** An item of a selectable list, such as a colour swatch of the palette. */
interface SelectionItem : BindingAware

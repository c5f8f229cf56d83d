package app.history

import app.binding.BindingAware

/** The header row above the entries (history_header_item); it carries no data. */
class ItemState : BindingAware

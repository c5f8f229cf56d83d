package app.company.add

import app.binding.BindingAware

/** The "no company" row of the select-company sheet. */
class PlaceholderItem : BindingAware

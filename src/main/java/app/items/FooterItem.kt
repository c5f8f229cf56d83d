package app.items

import app.binding.BindingAware

/** Blank footer row at the end of a list, so the last row is not hidden under the button. */
class FooterItem : BindingAware

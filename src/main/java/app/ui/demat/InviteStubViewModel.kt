package app.ui.demat

import app.binding.BindingAware

/** The "open investment account" card's item; it carries no content. */
class InviteStubViewModel : BindingAware

package app.binding

/** An item of a BindingAdapter list; its class picks the row layout, which binds it as variable 2. */
interface BindingAware

/*
 * A marker item with no fields or methods, usable wherever BindingAware is expected.
 */
package app.counter.model;

import app.binding.BindingAware;

public final class CategoryRecyclerViewItem implements BindingAware {

    public CategoryRecyclerViewItem() {

    }

}

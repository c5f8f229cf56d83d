/*
 * Registers four item classes a counter list can hold against their row layouts and returns that
 * table from getViewTypes, passing the list unchanged to the BindingAdapter constructor.
 */
package app.counter.model;

import app.binding.BindingAdapter;

import com.lanvevan.counter.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CounterViewTypes extends BindingAdapter {

    public final HashMap<Class<?>, Integer> viewTypes = new HashMap<>();

    public CounterViewTypes(ArrayList arrayList) {

        super(arrayList);

        this.viewTypes.put(CounterViewModel.class, R.layout.counter_item);
        this.viewTypes.put(CategoryRecyclerViewItem.class, R.layout.counter_category_recycler_view_item);
        this.viewTypes.put(app.state.AddCounterItem.class, R.layout.add_new_counter_item);
        // FooterItem rows are drawn with the empty_item layout.
        this.viewTypes.put(app.items.FooterItem.class, R.layout.empty_item);
    }

    @Override
    public final HashMap getViewTypes() {

        // This is the same public map instance, not a copy, so any later put on the field also
        // shows up here.
        return this.viewTypes;

    }

}

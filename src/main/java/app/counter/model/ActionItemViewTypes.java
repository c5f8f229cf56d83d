/*
 * Supplies a one-entry table from ActionItemViewModel to the counter_action_item layout through
 * getViewTypes, while the item list goes straight to the BindingAdapter constructor.
 */
package app.counter.model;

import app.binding.BindingAdapter;

import com.lanvevan.counter.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionItemViewTypes extends BindingAdapter {

    public final HashMap<Class<?>, Integer> viewTypes = new HashMap<>();

    public ActionItemViewTypes(ArrayList arrayList) {

        super(arrayList);

        viewTypes.put(ActionItemViewModel.class, R.layout.counter_action_item);

    }

    @Override
    public final HashMap getViewTypes() {

        return this.viewTypes;

    }

}

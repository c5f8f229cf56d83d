/*
 * Supplies a one-entry table from CategoryItemViewModel to the counter_category_item layout
 * through getViewTypes, while the item list goes straight to the BindingAdapter constructor.
 */
package app.counter.model;

import app.binding.BindingAdapter;

import com.lanvevan.counter.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CategoryViewTypes extends BindingAdapter {

    public final HashMap<Class<?>, Integer> viewTypes = new HashMap<>();

    public CategoryViewTypes(ArrayList arrayList) {

        super(arrayList);

        this.viewTypes.put(CategoryItemViewModel.class, R.layout.counter_category_item);

    }

    @Override
    public final HashMap getViewTypes() {

        return this.viewTypes;

    }

}

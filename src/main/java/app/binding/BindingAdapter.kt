/*
 * Adapter that shows a list of bound items, choosing each row's view type from the item's runtime
 * class through getViewTypes. That view type is passed straight to inflate, so every value in the
 * map must be a layout resource id. The inflated layout is wrapped in a BindingViewHolder, and
 * each item is set into binding variable 2.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Assigning a new list to viewModels does not notify the RecyclerView on its own.
 */
public abstract class BindingAdapter(var viewModels: List<BindingAware>) : RecyclerView.Adapter<ViewHolder>() {
    abstract fun getViewTypes(): HashMap<Class<*>, Int>

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // The lookup uses the exact class, so a subclass needs its own entry; a class missing from
        // the map makes !! throw.
        return getViewTypes()[viewModels[position].javaClass]!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        // A position past the end of the list is skipped, and the holder keeps whatever it was
        // bound to before.
        if (viewModels.size > position) {
            val item = viewModels[position]
            // 2 is the BR id of the bound item variable
            bindingHolder.binding.setVariable(2, item)
            bindingHolder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        // bind returns null when the layout is not a data-binding layout, and the !! below then
        // throws.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        return BindingViewHolder(binding!!)
    }

    init {
        notifyDataSetChanged()
    }
}

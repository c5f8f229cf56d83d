package app.counter.model

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CounterViewModelFactory(val listViewModel: CounterListViewModel) : AbstractSavedStateViewModelFactory() {
    /**
     * key, modelClass and handle are ignored; a CounterFragmentViewModel is always returned, so the
     * cast holds only when that class is requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return CounterFragmentViewModel(listViewModel = listViewModel) as T
    }
}

/*
 * Builds CounterDetailViewModel around a fixed repository, ignoring the key, requested class and
 * saved-state handle. Because the cast is unchecked, a class mismatch only shows up at first use.
 */
package app.counter.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CounterDetailViewModelFactory(private val repository: CounterDetailRepository) :
    AbstractSavedStateViewModelFactory() {

    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
    {
        @Suppress("UNCHECKED_CAST")
        return CounterDetailViewModel(repository) as T
    }
}

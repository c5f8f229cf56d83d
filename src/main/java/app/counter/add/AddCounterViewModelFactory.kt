/*
 * Returns a new AddCounterRepository for every request and ignores the key and the handle. The
 * cast is unchecked, so the factory should only be asked for AddCounterRepository.
 */
package app.counter.add

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AddCounterViewModelFactory(val state: AddCounterViewState) : AbstractSavedStateViewModelFactory() {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return AddCounterRepository(state) as T
    }
}

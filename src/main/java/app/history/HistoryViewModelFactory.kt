package app.history

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HistoryViewModelFactory(val repository: HistoryViewModel) :
    AbstractSavedStateViewModelFactory() {
    /**
     * Ignores key, modelClass and handle; always builds a HistoryViewModel2 around the same
     * repository.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return HistoryViewModel2(repository) as T
    }
}

package app.history

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HistoryViewModelFactory(val historyViewModel: HistoryViewModel) :
    AbstractSavedStateViewModelFactory() {
    /**
     * Ignores key, modelClass and handle; always builds a HistoryFragmentViewModel around the same
     * historyViewModel.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return HistoryFragmentViewModel(historyViewModel) as T
    }
}

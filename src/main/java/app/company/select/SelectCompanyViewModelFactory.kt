/*
 * Factory that ignores the key, the requested class and the saved-state handle, and always builds
 * a SelectCompanyViewModel around the shared repository through an unchecked cast to T.
 */
package app.company.select

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SelectCompanyViewModelFactory(val repository: SelectCompanyRepository) :
    AbstractSavedStateViewModelFactory() {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>,
                                         handle: SavedStateHandle): T {
        return SelectCompanyViewModel(repository) as T
    }
}

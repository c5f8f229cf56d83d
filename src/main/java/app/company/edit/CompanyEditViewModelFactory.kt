/*
 * Saved-state factory that ignores the key, the requested class and the handle, and always returns
 * a CompanyEditViewModel around the given model through an unchecked cast.
 */
package app.company.edit

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CompanyEditViewModelFactory(val model: CompanyEditModel) :
    AbstractSavedStateViewModelFactory() {
    public override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return CompanyEditViewModel(model) as T
    }
}

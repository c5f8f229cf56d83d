package app.company.edit

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class CompanyEditViewModelFactory(owner: SavedStateRegistryOwner, val repository: CompanyEditModel) :
    AbstractSavedStateViewModelFactory(owner, null) {
    public override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Returns a CompanyEditViewModel whatever modelClass asks for, and the cast is unchecked.
        return CompanyEditViewModel(repository) as T
    }
}

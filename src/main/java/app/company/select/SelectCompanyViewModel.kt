/*
 * ViewModel for company selection that submits DefaultCategoryLoader to the executor once, when
 * the ViewModel is created.
 */
package app.company.select

import app.core.AppExecutors
import app.ui.BaseViewModel
import app.ui.category.DefaultCategoryLoader

class SelectCompanyViewModel(val repository: SelectCompanyRepository) : BaseViewModel() {
    init {
        val loaderTask: Runnable = DefaultCategoryLoader(
            repository.activity)
        AppExecutors.executor.submit(loaderTask)
    }
}

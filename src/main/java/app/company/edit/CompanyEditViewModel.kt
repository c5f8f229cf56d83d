/*
 * Wraps the edit model in a ViewModel that outlives configuration changes.
 */
package app.company.edit

import app.ui.BaseViewModel

class CompanyEditViewModel(val model: CompanyEditModel) : BaseViewModel() {
}

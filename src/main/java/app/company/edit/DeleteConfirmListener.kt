package app.company.edit

import app.core.AppExecutors
import callback.CancelableCallback
import com.lanvevan.counter.room.entity.Company

/**
 * Deletes the company once the confirm dialog is accepted; cancelling does nothing.
 */
class DeleteConfirmListener(val formData: CompanyEditModel, val company: Company) : CancelableCallback {
    override fun onConfirm() {
        AppExecutors.executor.submit(formData.DeleteCompanyTask(company))
    }

    override fun cancel() {
    }
}

/*
 * Clears the edit-company name error once the observed name field becomes non-empty; other senders
 * and empty values leave the error as it is.
 */
package app.company.edit

import android.text.TextUtils
import androidx.databinding.Observable

class CompanyEditNameWatcher(private val model: CompanyEditModel)
    : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender === model.companyName) {
            if(!TextUtils.isEmpty(model.companyName.get())) {
                model.companyNameError.set("")
            }
        }
    }
}

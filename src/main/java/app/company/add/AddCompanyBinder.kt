/*
 * Builds the add-company model from the activity and its color picker list.
 */
package app.company.add

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class AddCompanyBinder(activity: FragmentActivity, colorRecyclerView: RecyclerView) {
    val model = AddCompanyModel(activity, colorRecyclerView)
}

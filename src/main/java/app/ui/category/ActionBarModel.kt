package app.ui.category

import android.app.Activity
import android.view.View
import app.category.add.AddCategoryDialog

/** Model of the category screen's add button: opens the add-category sheet. */
class ActionBarModel(val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        AddCategoryDialog(activity, false, 0).show()
    }
}

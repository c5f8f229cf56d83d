/*
 * Seeds three default categories, Others, Games and Sport, for the current company on a background
 * coroutine. run launches insertDefaults on the IO dispatcher and returns at once. The inserts
 * happen only when a current company is found and its category count is zero, so later runs add
 * nothing.
 */
package app.ui.category

import android.app.Activity
import android.content.Context
import app.counter.menu.AppUtils
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultCategoryLoader(activity: Activity) : Runnable {

    private val context: Context = activity
    override fun run() {
        // A new CoroutineScope is created on each run, so the work is not tied to the activity's
        // lifecycle; only its context is used.
        CoroutineScope(Dispatchers.IO).launch {
            insertDefaults()
        }
    }

    // Seeds the default categories when the current company has none yet
    private suspend fun insertDefaults() {
        // If getCurrentCompany returns null, nothing is inserted.
        AppRoomDatabase.getInstance(context).companyDao().getCurrentCompany(2)?.let { currentCompany ->
            AppRoomDatabase.getInstance(context).categoryDao().let { categoryDao ->
                if (categoryDao.getCategoryCount(currentCompany.companyId) == 0) {
                    // All three rows share categoryType -1, favorite 2, inTrash 2 and isDefault 1.
                    // Only Others has isEditable 2 and a non-empty note.
                    categoryDao.insert(Category().apply {
                        companyId = currentCompany.companyId
                        categoryType = -1
                        category = "Others"
                        note = "Miscellaneous counters"
                        colorOne = "#616161"
                        colorType = 51
                        isEditable = 2
                        favorite = 2
                        inTrash = 2
                        isDefault = 1
                        // Each row calls currentDateTime separately, so the three timestamps may
                        // differ.
                        currentDateTime = AppUtils.currentDateTime()
                    })
                    categoryDao.insert(Category().apply {
                        companyId = currentCompany.companyId
                        categoryType = -1
                        category = "Games"
                        note = ""
                        colorOne = "#448aff"
                        colorType = 6
                        isEditable = 1
                        favorite = 2
                        inTrash = 2
                        isDefault = 1
                        currentDateTime = AppUtils.currentDateTime()
                    })
                    categoryDao.insert(Category().apply {
                        companyId = currentCompany.companyId
                        categoryType = -1
                        category = "Sport"
                        note = ""
                        colorOne = "#43a047"
                        colorType = 10
                        isEditable = 1
                        favorite = 2
                        inTrash = 2
                        isDefault = 1
                        currentDateTime = AppUtils.currentDateTime()
                    })
                }
            }
        }

    }

}

/*
 * Receives a category picked on another screen through the fragment result API. The listener
 * unregisters itself first, so only the first result is handled. It then copies the id, name and
 * colour into the state and marks it loaded.
 */
package app.counter.add

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import app.counter.menu.ArgumentKeys

class CounterResultListener(val state: AddCounterViewState) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        state.mFragment.clearFragmentResultListener("addCounterResultListener")
        state.loaded.set(true)
        // getInt gives 0 when the key is absent.
        val categoryId = bundle.getInt(ArgumentKeys.categoryIdKey.value)
        state.categoryId.set(categoryId)
        state.category.set(bundle.getString(ArgumentKeys.categoryKey.value))
        state.colorOne.set(bundle.getString(ArgumentKeys.categoryColorOneKey.value))
    }
}

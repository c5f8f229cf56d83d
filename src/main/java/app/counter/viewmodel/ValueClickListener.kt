/*
 * On click, sets the count to a fixed value and saves it for the selected date.
 */
package app.counter.viewmodel

import android.view.View

class ValueClickListener(
    private val repository: CounterDetailRepository,
    private val value: Int?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        repository.count.set(value)

        repository.insertCountValue()
    }
}

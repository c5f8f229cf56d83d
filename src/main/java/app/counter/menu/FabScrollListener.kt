/*
 * Shrinks the extended FAB while the list scrolls down (positive dy) and extends it while the list
 * scrolls up.
 */
package app.counter.menu

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

internal class FabScrollListener(private val fab: ExtendedFloatingActionButton) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // A dy of zero, as in a purely horizontal scroll, leaves the button as it is.
        if (dy > 0) {
            fab.shrink()
        } else if (dy < 0) {
            fab.extend()
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}

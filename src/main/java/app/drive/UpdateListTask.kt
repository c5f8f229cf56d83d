/*
 * Pushes items into the host's adapter, then redraws the whole list.
 */
package app.drive

class UpdateListTask(val host: RefreshViewModel, items: ArrayList<Any>) : Runnable {
    val items: List<Any> = items

    override fun run() {
        host.displayAdapter.updateList(items)
        host.displayAdapter.notifyDataSetChanged()
    }
}

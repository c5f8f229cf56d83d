/*
 * Navigates up from the view held by a SaveCounterTask; it is posted to the UI thread when a save
 * finishes.
 */
package app.counter.add

import androidx.navigation.Navigation

class NavigateUpRunnable(val host: AddCounterRepository.SaveCounterTask) : Runnable {
    override fun run() {
        Navigation.findNavController(host.view).navigateUp()
    }
}

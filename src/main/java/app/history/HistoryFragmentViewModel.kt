/*
 * Fragment-level view model that only holds the shared HistoryViewModel.
 */
package app.history

import app.ui.BaseViewModel

class HistoryFragmentViewModel(val historyViewModel: HistoryViewModel) :
    BaseViewModel()

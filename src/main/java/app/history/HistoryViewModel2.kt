package app.history

import app.ui.BaseViewModel

/**
 * Holds the HistoryViewModel passed in by HistoryViewModelFactory.
 */
class HistoryViewModel2(val repository: HistoryViewModel) :
    BaseViewModel()

package app.counter.viewmodel

import app.ui.BaseViewModel

/**
 * Exposes the shared CounterDetailRepository to the screen through BaseViewModel.
 */
class CounterDetailViewModel(val repository: CounterDetailRepository) : BaseViewModel()

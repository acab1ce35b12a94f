package app.viewmodel2

/** The guard the DI hands [DelegatingViewModelFactory] beside the common factory; it holds nothing. */
class ViewModelGuard

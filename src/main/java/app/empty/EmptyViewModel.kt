package app.empty

import app.bucket.viewmodel.ScopedViewModel

/** The view model of a screen that shows nothing: it takes nothing and holds no state. */
class EmptyViewModel : ScopedViewModel()

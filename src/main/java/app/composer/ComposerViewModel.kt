package app.composer

import app.artist.ScreenComposer
import app.bucket.viewmodel.ScopedViewModel

/**
 * A screen's view model over the screen composer alone, as the view-model factory builds it; no
 * caller reads a member of it.
 */
class ComposerViewModel(private val composer: ScreenComposer) : ScopedViewModel()

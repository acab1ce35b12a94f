package app.artist

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether folder highlights are drawn as showcases (the DI's `ArtistsCatalog` slot of the artist mapper): off until set. */
class ShowcaseConfig {
    val showcaseEnabled = MutableStateFlow(false)
}

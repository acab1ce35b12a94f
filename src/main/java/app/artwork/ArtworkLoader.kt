package app.artwork

import app.entry.SettingEntry
import kotlinx.coroutines.flow.Flow
import theme.ThemeProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * The profile artwork: [artworkKey] is the key the current artwork is stored under (null while
 * there is none), [artwork] holds the image shown, [artworkStore] keeps the images by key. The DI
 * serves it as `app.artwork.ArtworkSource` (ModuleLambda's ArtworkLoader binding casts that one to
 * it), which the root navigator holds as its [ThemeProvider] and the artist screen's click registry as its
 * [Permissions].
 */
class ArtworkLoader(val artworkKey: Flow<String?>, val artworkStore: ArtworkStore) : ThemeProvider, Permissions {
    /** The image shown, null until one is loaded. */
    val artwork: SettingEntry = SettingEntry(null)

    /** The profile image shown, as it changes (null until one is loaded). */
    fun profileImage(): StateFlow<Any?> = artwork.state
}

package app.artwork

import app.entry.SettingEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeProvider

/**
 * The profile artwork: [artworkKey] is the key the current artwork is stored under (null while
 * there is none), [artwork] holds the image shown, [artworkStore] keeps the images by key. The DI
 * builds it as `artwork.ArtworkRepository` and serves it as `app.artwork.ArtworkSource`
 * (ModuleLambda's ArtworkLoader binding casts that one to it), which the root navigator holds as its
 * [ThemeProvider] and the artist screen's click registry as its [Permissions], the account view model
 * as its artwork store, and the home and profile view models as their [ProfileImageManager].
 */
open class ArtworkLoader(val artworkKey: Flow<String?>, val artworkStore: ArtworkStore) : ArtworkSource, ThemeProvider, Permissions, ProfileImageManager {
    /** The image shown, null until one is loaded. */
    val artwork: SettingEntry = SettingEntry(null)

    /** The profile image settings the profile screen shows: the artwork shown, as it changes. */
    override fun getState(): StateFlow<Any?> = artwork.state

    /** The profile image shown, as it changes (null until one is loaded). */
    fun profileImage(): StateFlow<Any?> = artwork.state
}

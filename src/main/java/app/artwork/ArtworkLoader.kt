package app.artwork

import app.entry.SettingEntry
import kotlinx.coroutines.flow.Flow

/**
 * The profile artwork: [artworkKey] is the key the current artwork is stored under (null while
 * there is none), [artwork] holds the image shown, [artworkStore] keeps the images by key.
 */
class ArtworkLoader(val artworkKey: Flow<String?>, val artworkStore: ArtworkStore) {
    /** The image shown, null until one is loaded. */
    val artwork: SettingEntry = SettingEntry(null)
}

package app.files

import app.content.id.RemixId
import app.wallpaper6.VideoResolution
import kotlinx.coroutines.flow.Flow

/**
 * What the wallpaper screen knows of one wallpaper besides its download: how many reward ads are
 * still to be watched to unlock it, and whether its file in a size is stored.
 */
interface FileStore {
    /** The reward ads still to be watched before [id] is unlocked (0 once it is). */
    fun observeArtist(id: RemixId): Flow<Int>

    /** Whether the file of [id] in [size] is stored on the device. */
    fun exists(id: RemixId, size: VideoResolution): Boolean
}

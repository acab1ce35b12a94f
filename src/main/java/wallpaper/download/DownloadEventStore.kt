package wallpaper.download

import app.content.id.WallpaperDownloadEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * The account's wallpaper download events (the user profile's `wallpaperDownloadEvents`, one per
 * wallpaper with the times it was downloaded), as [WallpaperTimestampRecorder] reads and saves them.
 */
interface DownloadEventStore {
    /** The events known so far; null before the profile is loaded. */
    val downloadEvents: StateFlow<List<WallpaperDownloadEvent>?>

    /** Saves [event] in place of the wallpaper's earlier one; [upload] sends the change on to the backend. */
    suspend fun save(event: WallpaperDownloadEvent, upload: Boolean)
}

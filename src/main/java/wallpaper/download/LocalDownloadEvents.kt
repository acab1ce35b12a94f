package wallpaper.download

import app.content.id.WallpaperDownloadEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The download events of this device's session: with no account signed in there is no profile to
 * read them from or send them to, so they are kept here, each wallpaper's latest in place of its
 * earlier one.
 */
class LocalDownloadEvents : DownloadEventStore {
    override val downloadEvents = MutableStateFlow<List<WallpaperDownloadEvent>?>(emptyList())

    override suspend fun save(event: WallpaperDownloadEvent, upload: Boolean) {
        downloadEvents.update { events -> (events ?: emptyList()).filter { it.id != event.id } + event }
    }
}

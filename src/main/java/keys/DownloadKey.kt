package keys

import app.content.id.RemixId
import app.wallpaper6.VideoResolution

/** One download of a wallpaper: its id and the size it is downloaded in. */
data class DownloadKey(val id: RemixId, val size: VideoResolution)

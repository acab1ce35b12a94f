package app.preview

import app.wallpaper6.FullResolution
import app.wallpaper6.StandardResolution
import app.wallpaper6.VideoResolution

/** The size of a wallpaper that one of the wallpaper sheet's actions offers. */
interface PreviewSource {
    val size: VideoResolution
}

/** The sheet's first action: the standard size, which every user may download. */
enum class PrimaryPreviewSource(override val size: VideoResolution) : PreviewSource {
    DEFAULT(StandardResolution.INSTANCE),
}

/** The sheet's second action: the full size, for premium users or unlocked by reward ads. */
enum class SecondaryPreviewSource(override val size: VideoResolution) : PreviewSource {
    DEFAULT(FullResolution.INSTANCE),
}

package app.sections

import app.content.id.WallpaperRemixParallax

/**
 * A section showing one remix.
 */
data class RemixSection(
    val remix: WallpaperRemixParallax,
)

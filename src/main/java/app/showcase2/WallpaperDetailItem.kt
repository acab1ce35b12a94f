/*
 * Pairs an icon image with a text label for one detail row.
 */
package app.showcase2

import app.fontsize.TextDescriber
import app.image.IconRes

internal data class WallpaperDetailItem(
    val image: IconRes,
    val label: TextDescriber
)

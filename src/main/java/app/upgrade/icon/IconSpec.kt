package app.upgrade.icon

import app.image.IconRes
import app.theme.ColorToken

/** An icon at a size, in dp, with an optional tint (null: drawn in its own colours). */
data class IconSpec(
    val icon: IconRes,
    val width: Float,
    val height: Float,
    val tint: ColorToken?,
)

package app.home

import app.image.IconRes
import shape.ShapeSpec
import text.TextLabel

/**
 * Input model for one index tab: its label, its icons and an optional image shape.
 */
data class IndexTabSpec(
    val label: TextLabel,
    val selectedIcon: IconRes,
    val unselectedIcon: IconRes,
    val imageShapeSpec: ShapeSpec? = null,
)

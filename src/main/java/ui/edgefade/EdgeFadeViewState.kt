/*
 * Pairs an icon with the view spec that sizes and tints its edge fade.
 */
package ui.edgefade

import app.image.IconRes

data class EdgeFadeViewState(
    val image: IconRes,
    val viewSpec: EdgeFadeViewSpec,
)

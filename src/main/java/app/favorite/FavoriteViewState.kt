package app.favorite

import app.feed.render.ClickAction
import app.image.IconRes
import app.theme.ColorToken

/**
 * The favourite toggle of an item: which item it marks, its size spec, whether it is on, the on
 * and off icons, the click that flips it, its spoken description, and the gold/lock indicator
 * icons with the colour token that fills the indicator (null: none).
 */
data class FavoriteViewState(
    val favoriteId: String,
    val viewSpec: FavoriteViewSpec,
    val favorite: Boolean,
    val favoriteOnIcon: IconRes,
    val favoriteOffIcon: IconRes,
    val favoriteEvent: ClickAction,
    val contentDescription: String,
    val goldIndicatorIcon: IconRes,
    val lockIndicatorIcon: IconRes,
    val indicatorFillShape: ColorToken?,
)

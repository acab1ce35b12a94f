package app.ui.compose

import app.feed.render.ClickAction
import app.image.IconRes
import app.theme.ColorToken
import units.DpOptional

/**
 * An icon button of a menu or toolbar: the icon, the colour of its container, the icon's and the
 * badge's size (null lets the layout decide) and what a click does (null: not clickable).
 */
data class MenuItem(
    val icon: IconRes,
    val containerColor: ColorToken? = null,
    val iconSize: DpOptional? = null,
    val badgeSize: DpOptional? = null,
    val clickAction: ClickAction? = null,
) : ColumnItem()

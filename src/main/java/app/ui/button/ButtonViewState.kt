/*
 * Holds everything one button needs to render as a single immutable value. Animation, appearance
 * and container color have defaults, but the menu item, shape and event handler must always be
 * passed.
 */
package app.ui.button

import animation.AnimatedViewSpec
import app.feed.render.Action as EventHandler
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.Fixed as FixedText
import app.theme.ColorToken
import app.ui.compose.MenuItemModel
import app.ui.compose.TextMenuItem
import palette.TextColor
import shape.SingleShape
import typography.TextStyle

data class ButtonViewState(
    val menuItem: MenuItemModel,
    val animatedViewSpec: AnimatedViewSpec? = null,
    val shapeSpec: SingleShape?,
    val buttonAppearance: ButtonAppearance = ButtonAppearance.Default,
    val containerColorToken: ColorToken? = null,
    val eventHandler: EventHandler?,
) : ViewState {
    /**
     * Returns null for every instance, so a button state carries no view id of its own.
     */
    override fun viewId(): ViewId? = null

    companion object {
        /**
         * Fallback state: a text item reading "Button" in body style and label color, with every
         * optional part null or default. The FixedText arguments are positional, so their meaning
         * follows that constructor's parameter order.
         */
        val DEFAULT =
            ButtonViewState(
                menuItem =
                TextMenuItem(
                    fixedText =
                    FixedText(
                        "Button",
                        TextStyle.Body,
                        null,
                        false,
                        TextColor.Label,
                        null,
                        null,
                        null,
                        true
                    )
                ),
                animatedViewSpec = null,
                shapeSpec = null,
                buttonAppearance = ButtonAppearance.Default,
                containerColorToken = null,
                eventHandler = null,
            )
    }
}

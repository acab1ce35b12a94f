/*
 * Renders one menu item through renderMenuItem with no modifier and fixed flags 0 and 4. Only
 * variant 0 checks the change mask first and may skip recomposition. Any other variant renders on
 * every call.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import app.render.Render
import app.ui.compose.MenuItemModel
import menu.renderMenuItem

/** Draws a menu item as button content (variant 0) or as animated visibility content. */
class ButtonContentLambda(val theme: Render, val content: MenuItemModel, val variant: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping.
                // For example, changed 0x10 gives 16 and skips, while 0x11 gives 17 and renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderMenuItem(theme, content, null, composer, 0, 4)
                }
            }
            else -> renderMenuItem(theme, content, null, composer, 0, 4)
        }
    }

}

package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image.renderImage
import app.playback.ComposeBridges
import animation.AnimatedSnapshot
import app.render.Render
import app.ui.compose.CollectionsRequest
import app.ui.compose.Action
import app.ui.compose.MenuItem

/**
 * A menu's icon-button items ([MenuItem]) in the compiled form their restart lambda
 * (`app.ui.compose.MenuItemActionComposable`) calls them: changed flags first, then the item, the
 * render, the composer and the modifier. Entry, layout and tile are drawn alike: nothing in the
 * tree tells them apart.
 */
object MenuComposables {
    @JvmStatic
    fun MenuItemEntry(changed: Int, item: MenuItem, render: Render, composer: Composer, modifier: Modifier) {
        ComposeBridges.composed(composer, 0) { renderMenuIconButton(render, item, modifier) }
    }

    @JvmStatic
    fun MenuItemLayout(changed: Int, item: MenuItem, render: Render, composer: Composer, modifier: Modifier) =
        MenuItemEntry(changed, item, render, composer, modifier)

    @JvmStatic
    fun MenuItemTile(changed: Int, item: MenuItem, render: Render, composer: Composer, modifier: Modifier) =
        MenuItemEntry(changed, item, render, composer, modifier)

    /**
     * A menu item's content in the compiled form `app.ui.compose.MenuItemComposable` re-runs; its
     * [Action] has no member to draw from, so the item is the box its modifier lays out.
     */
    @JvmStatic
    fun MenuItemContent(render: Render, content: Action, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { Box(modifier) }
    }

    /**
     * An animated menu in the compiled form `app.ui.compose.MenuContentComposable` re-runs (mask
     * bit 2: the modifier): the box its modifier lays out at the snapshot's width, height and alpha
     * where it gives them; its [CollectionsRequest] has no member to draw from.
     */
    @JvmStatic
    fun MenuAnimated(render: Render, modifier: Modifier?, request: CollectionsRequest, snapshot: AnimatedSnapshot, composer: Composer, changed: Int, default: Int) {
        var sized = if (default and 2 != 0) Modifier else modifier!!
        snapshot.width?.let { sized = sized.width(it) }
        snapshot.height?.let { sized = sized.height(it) }
        snapshot.alpha?.let { sized = sized.alpha(it) }
        ComposeBridges.composed(composer, 0) { Box(sized) }
    }

    /** The item's icon, at its icon size when it has one, a click running its click action. */
    @Composable
    fun renderMenuIconButton(render: Render, item: MenuItem, modifier: Modifier) {
        val action = item.clickAction
        Box(if (action == null) modifier else modifier.clickable { action.invoke() }) {
            renderImage(render, item.icon, item.iconSize?.let { Modifier.size(it.dp.dp) } ?: Modifier, ContentScale.Fit)
        }
    }
}

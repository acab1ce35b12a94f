/*
 * Provides a composable slot with three bodies chosen by kind, each sized by weight read as dp.
 * Kind 0 draws a Logo and kind 1 draws an IconRes, each given weight as its height and centred in
 * the caller's BoxScope. Any other kind centres a MenuItemModel in a Box that is weight dp on each
 * side. The first two kinds test the scope bits of the change mask before deciding whether to
 * skip. The last kind has no scope, so it tests only bits 0 and 4.
 */
package app.ui

import app.image.IconRes
import app.logo.Logo
import app.render.Render
import app.ui.compose.MenuItemModel
import app.ui.icon.IconViews
import app.ui.logo.LogoViews
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.playback.ComposeBridges
import menu.renderMenuItem

/**
 * Composable content slot; [kind] selects which body is emitted.
 */
class TabContentLambda(
    val logoPainter: Render,
    val content: Any?,
    val weight: Float,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 2, which reaches the final branch like every kind other than 0 and 1.
     */
    constructor(weight: Float, item: MenuItemModel, logoPainter: Render) : this(logoPainter, item, weight, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Bits 1–2 report the scope; when both are clear the composer is asked, adding 4
                // if the scope changed or 2 if not.
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // For example, changed=16 with an unchanged scope gives dirty=18, so the logo is
                // skipped while composing is skippable.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = with(scope) {
                        // The logo's width is left to the logo itself; weight=24f makes it 24 dp
                        // tall.
                        Modifier.height(Dp(weight)).align(Alignment.Center)
                    }
                    LogoViews.Logo(logoPainter, content as Logo, modifier, composer, 0, 0)
                }
            }
            1 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = with(scope) {
                        Modifier.height(Dp(weight)).align(Alignment.Center)
                    }
                    // The same sizing as kind 0, with all optional icon parameters left null or
                    // false.
                    IconViews.Icon(
                        logoPainter,
                        content as IconRes,
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        504,
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping needs bit 4 set and bit 0 clear, tested directly on changed since there
                // is no scope bit to resolve.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both width and height are weight dp, so the box is square.
                    val modifier = Modifier.size(
                        Dp(weight),
                    )
                    // Foundation's Box, whose inline body the node calls here wrote out: the item
                    // centred in a box of that size.
                    ComposeBridges.composed(composer, 0) {
                        Box(modifier, Alignment.Center) {
                            // content is cast only when composed, so a wrong type fails at draw
                            // time rather than at construction.
                            renderMenuItem(logoPainter, content as MenuItemModel, null, currentComposer, 0, 4)
                        }
                    }
                }
            }
        }
        return Unit
    }
}

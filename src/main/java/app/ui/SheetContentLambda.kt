/*
 * Provides a composable slot with three bodies chosen by kind: 0 centres a MenuEntry item in a
 * BoxScope, 1 draws sheet content for a UiState, and any other kind draws a MenuItem with no
 * modifier. The scope, the Composer and the change bitmask arrive untyped and are cast on each
 * call.
 */
package app.ui

import app.render.Render
import app.ui.compose.MenuEntry
import app.ui.compose.MenuItem
import app.ui.menu.MenuItemViews
import app.ui.sheet.SheetViews
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widget.state.UiState

/**
 * Composable content slot; [kind] selects which body is emitted.
 */
class SheetContentLambda(
    val painter: Render,
    val content: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When changed carries no scope bits (mask 6), the composer is asked and 4
                // (changed) or 2 (unchanged) is added. For example, changed=16 with an unchanged
                // scope gives dirty=18.
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // A value of 18 means the scope is unchanged, bit 4 is set and bit 0 is clear;
                // only then, and only while skipping, is the body skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = with(scope) { Modifier.align(Alignment.Center) }
                    MenuItemViews.Item(painter, content as MenuEntry, modifier, composer, 0, 0)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // There is no scope argument here, so only bits 0 and 4 are tested.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SheetViews.SheetContent(
                        painter,
                        content as UiState,
                        null,
                        composer,
                        0,
                        4,
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                // This branch never checks skipping and always emits its item.
                MenuItemViews.Item(painter, content as MenuItem, null, composer, 0, 4)
            }
        }
        return Unit
    }
}

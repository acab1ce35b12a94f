/*
 * Builds a themed Compose tree in three nested layers: renderWithSystemBars provides the system
 * bar colors through LocalSystemBarColors, renderThemed reads them back and wraps the content in
 * ThemeBridges.materialTheme, and wrapSystemBars with runContent finally invokes the caller's
 * content. Each function opens a restart group and folds per-argument change checks into a dirty
 * bitmask. It skips its body when every checked argument is unchanged and the composer allows
 * skipping, and registers itself to be called again on recomposition. renderThemed must run
 * beneath a LocalSystemBarColors provider, since consuming it otherwise reaches the error default.
 */
@file:JvmName("SystemBarsKt")
@file:OptIn(InternalComposeApi::class)

package composeui

import app.render.Render
import app.ui.windowing.SystemBarColors
import androidx.compose.runtime.structuralEqualityPolicy
import app.playback.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda

// Composition local carrying the system bar colors down to the themed content.
val LocalSystemBarColors = compositionLocalOf<SystemBarColors>(structuralEqualityPolicy()) { error("No SystemBarColors provided") }

fun wrapSystemBars(
    systemBarColors: SystemBarColors,
    darkStatusBarIcons: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    // Only content's slot, bits 7 to 9, is compared here: 256 marks the lambda as a new instance
    // and 128 as the same one, ORed onto the incoming flags.
    composer.startRestartGroup(593630116)
    val dirty = if ((changed and 0x180) == 0) {
        (if (composer.changedInstance(content)) 256 else 128) or changed
    } else {
        changed
    }
    // Skips when bit 7 is set and the force bit 0 is clear, for example dirty 128 with a skipping
    // composer; 129 or 256 runs the body.
    if ((dirty and 0x81) == 128 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Shifting right by 6 moves content's bits from its third slot to runContent's first slot,
        // so dirty 256 becomes 4 and tells runContent the lambda changed.
        runContent(content, composer, dirty shr 6 and 0xe)
    }
    // When a restart scope is returned, the lambda re-enters with the same arguments and bit 0
    // set, which fails the skip check above.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            wrapSystemBars(systemBarColors, darkStatusBarIcons, content, composer, changed or 1)
        }
    }
}

fun renderWithSystemBars(
    render: Render,
    systemBarColors: SystemBarColors,
    colorScheme: androidx.compose.material3.ColorScheme,
    shapes: Shapes?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1114268211)
    // Each of the five parameters has a three-bit slot starting at bits 1, 4, 7, 10 and 13. A slot
    // the caller already filled is kept; otherwise the lower value (2, 16, 128, 1024, 8192) means
    // equal to last time and the higher one means changed.
    var dirty = if ((changed and 0x6) == 0) {
        (if (composer.changed(render)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // systemBarColors and content use changedInstance, which compares by identity, while the
        // other arguments use changed, which compares by equality.
        dirty = dirty or if (composer.changedInstance(systemBarColors)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(colorScheme)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(shapes)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 16384 else 8192
    }
    // 0x2493 picks the low bit of every slot plus the force bit; 9362 means all five report
    // unchanged and bit 0 is clear.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The provider has to enclose renderThemed because renderThemed consumes
        // LocalSystemBarColors.
        ThemeBridges.provide(
            LocalSystemBarColors.provides(systemBarColors),
            ComposableLambdas.remember(-684644621, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null typography with defaultsMask 4 makes renderThemed take typography
                    // from ThemeBridges.typography, and changed 0 leaves every slot undecided, so
                    // all arguments are compared again.
                    renderThemed(render, colorScheme, null, shapes, true, content, composer, 0, 4)
                }
            }, composer),
            composer,
            56
        )
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            renderWithSystemBars(render, systemBarColors, colorScheme, shapes, content, composer, changed or 1)
        }
    }
}

fun renderThemed(
    render: Render,
    colorScheme: androidx.compose.material3.ColorScheme?,
    typography: Typography?,
    shapes: Shapes?,
    darkStatusBarIcons: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaultsMask: Int
) {
    composer.startRestartGroup(1595539493)
    var colorScheme2 = colorScheme
    var typography2 = typography
    var shapes2 = shapes
    var darkIcons = darkStatusBarIcons
    var dirty = changed
    if ((changed and 0x30) == 0) {
        // A parameter flagged in defaultsMask is not compared and is recorded as unchanged,
        // because its passed value is replaced below.
        dirty = dirty or if ((defaultsMask and 0x2) == 0 && composer.changed(colorScheme)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if ((defaultsMask and 0x4) == 0 && composer.changed(typography)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if ((defaultsMask and 0x8) == 0 && composer.changed(shapes)) 2048 else 1024
    }
    // The darkStatusBarIcons slot is filled without a comparison, which sets bit 13 so this
    // argument never blocks the skip check.
    dirty = dirty or 0x6000
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 131072 else 65536
    }
    if ((0x12491 and dirty) == 74896 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Defaulted parameters are resolved between startDefaults and endDefaults. On a forced
        // restart with valid defaults, the group is skipped and the values handed in by the
        // restart lambda are kept.
        composer.startDefaults()
        if ((changed and 0x1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaultsMask and 0x2) != 0) {
                // Clearing a slot's bits marks the defaulted value as undecided, so it is compared
                // again downstream instead of being reported as unchanged.
                dirty = dirty and 0x70.inv()
            }
            if ((defaultsMask and 0x4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaultsMask and 0x8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            // Unspecified theme parts fall back to the current composition locals.
            if ((defaultsMask and 0x2) != 0) {
                colorScheme2 = ThemeBridges.colorScheme(composer)
                dirty = dirty and 0x70.inv()
            }
            if ((defaultsMask and 0x4) != 0) {
                typography2 = ThemeBridges.typography(composer)
                dirty = dirty and 0x380.inv()
            }
            if ((defaultsMask and 0x8) != 0) {
                shapes2 = ThemeBridges.shapes(composer)
                dirty = dirty and 0x1c00.inv()
            }
            // Icons default to dark here when the argument is marked defaulted, but only in this
            // branch; the restart path keeps the earlier value.
            if ((defaultsMask and 0x10) != 0) {
                darkIcons = true
            }
        }
        composer.endDefaults()
        // Reads the colors provided by renderWithSystemBars; the lambda below captures them
        // together with darkIcons.
        val systemBarColors = composer.consume(LocalSystemBarColors)
        val themedContent = ComposableLambdas.remember(-281967151, { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                wrapSystemBars(systemBarColors, darkIcons, content, composer, 0)
            }
        }, composer)
        // Shifting by 3 realigns colorScheme, typography and shapes from slots two to four onto
        // materialTheme's first three slots, with 0xc00 filling the fourth for themedContent; a
        // changed colorScheme, 32, becomes 4.
        val shifted = dirty shr 3
        ThemeBridges.materialTheme(
            colorScheme2, typography2, shapes2, themedContent, composer,
            (shifted and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380)
        )
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart passes the resolved local values rather than the original arguments, with
        // the same defaultsMask.
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            renderThemed(
                render, colorScheme2, typography2, shapes2, darkIcons, content, composer,
                changed or 1, defaultsMask
            )
        }
    }
}

fun runContent(
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(220355672)
    // Content takes the first slot, bits 1 to 3: 4 means a different lambda instance and 2 means
    // the same one.
    val dirty = if ((changed and 0x6) == 0) {
        (if (composer.changedInstance(content)) 4 else 2) or changed
    } else {
        changed
    }
    // Skips only when dirty's low bits equal 2 and the composer is skipping; a forced restart with
    // bit 0 set always runs the content.
    if ((dirty and 0x3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Masking with 0xe passes content only its own slot, without the force bit.
        content.invoke(composer, dirty and 0xe)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            runContent(content, composer, changed or 1)
        }
    }
}

package composeui

import app.render.Render
import app.ui.windowing.SystemBarColors
import c8.P_2
import c8.d_2
import c8.p_2
import c8.x_2
import Z7.G1_2
import Z7.H1_2
import Z7.L_2
import Z7.R0_2
import Z7.S0_2
import Z7.z
import k8.f_2

// Composition local carrying the system bar colors down to the themed content.
val LocalSystemBarColors = x_2({ error("No SystemBarColors provided") }, P_2.f)

fun wrapSystemBars(
    systemBarColors: SystemBarColors,
    darkStatusBarIcons: Boolean,
    content: k8.a_2,
    proto_writer: p_2,
    _rcomposeComposableSingletons: Int
) {
    proto_writer.R(593630116)
    val dirty = if ((_rcomposeComposableSingletons and 0x180) == 0) {
        (if (proto_writer.h(content)) 256 else 128) or _rcomposeComposableSingletons
    } else {
        _rcomposeComposableSingletons
    }
    // Skips only when content is unchanged (128) and the force bit is clear.
    if ((dirty and 0x81) == 128 && proto_writer.x()) {
        proto_writer.K()
    } else {
        // Moves content's dirty bits from slot 2 (bits 7-9) down to slot 0 (bits 1-3) for
        // runContent.
        runContent(content, proto_writer, dirty shr 6 and 0xe)
    }
    val endRestartGroup = proto_writer.r()
    if (endRestartGroup != null) {
        // Passing the flags or 1 marks the re-invocation as a forced restart so it does not skip.
        endRestartGroup.d = { composer: p_2, _: Int ->
            wrapSystemBars(systemBarColors, darkStatusBarIcons, content, composer, _rcomposeComposableSingletons or 1)
        }
    }
}

fun renderWithSystemBars(
    render: Render,
    systemBarColors: SystemBarColors,
    colorScheme: Z7.x_2,
    shapes: G1_2?,
    content: k8.a_2,
    proto_writer: p_2,
    _rcomposeComposableSingletons: Int
) {
    proto_writer.R(1114268211)
    var dirty = if ((_rcomposeComposableSingletons and 0x6) == 0) {
        (if (proto_writer.f(render)) 4 else 2) or _rcomposeComposableSingletons
    } else {
        _rcomposeComposableSingletons
    }
    if ((_rcomposeComposableSingletons and 0x30) == 0) {
        dirty = dirty or if (proto_writer.h(systemBarColors)) 32 else 16
    }
    if ((_rcomposeComposableSingletons and 0x180) == 0) {
        dirty = dirty or if (proto_writer.f(colorScheme)) 256 else 128
    }
    if ((_rcomposeComposableSingletons and 0xc00) == 0) {
        dirty = dirty or if (proto_writer.f(shapes)) 2048 else 1024
    }
    if ((_rcomposeComposableSingletons and 0x6000) == 0) {
        dirty = dirty or if (proto_writer.h(content)) 16384 else 8192
    }
    // 0x2493 picks the low "changed" bit of each of the five parameter slots plus the force bit;
    // 9362 means every slot reports "same", so the body may be skipped.
    if ((dirty and 0x2493) == 9362 && proto_writer.x()) {
        proto_writer.K()
    } else {
        d_2.a(
            LocalSystemBarColors.a(systemBarColors),
            f_2.b(-684644621, { composer: p_2, changed: Int ->
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    renderThemed(render, colorScheme, null, shapes, true, content, composer, 0, 4)
                }
            }, proto_writer),
            proto_writer,
            56
        )
    }
    val endRestartGroup = proto_writer.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer: p_2, _: Int ->
            renderWithSystemBars(render, systemBarColors, colorScheme, shapes, content, composer, _rcomposeComposableSingletons or 1)
        }
    }
}

fun renderThemed(
    render: Render,
    colorScheme: Z7.x_2?,
    typography: R0_2?,
    shapes: G1_2?,
    darkStatusBarIcons: Boolean,
    content: k8.a_2,
    proto_writer: p_2,
    _rcomposeComposableSingletons: Int,
    defaultsMask: Int
) {
    proto_writer.R(1595539493)
    var colorScheme2 = colorScheme
    var typography2 = typography
    var shapes2 = shapes
    var darkIcons = darkStatusBarIcons
    var dirty = _rcomposeComposableSingletons
    if ((_rcomposeComposableSingletons and 0x30) == 0) {
        dirty = dirty or if ((defaultsMask and 0x2) == 0 && proto_writer.f(colorScheme)) 32 else 16
    }
    if ((_rcomposeComposableSingletons and 0x180) == 0) {
        dirty = dirty or if ((defaultsMask and 0x4) == 0 && proto_writer.f(typography)) 256 else 128
    }
    if ((_rcomposeComposableSingletons and 0xc00) == 0) {
        dirty = dirty or if ((defaultsMask and 0x8) == 0 && proto_writer.f(shapes)) 2048 else 1024
    }
    dirty = dirty or 0x6000
    if ((0x30000 and _rcomposeComposableSingletons) == 0) {
        dirty = dirty or if (proto_writer.h(content)) 131072 else 65536
    }
    // The low bit (0x1) is forced into the pattern, so the skip path is only taken when no input
    // changed and force-recompose was not requested; 0x6000 was set unconditionally above, so its
    // "same" bit never blocks skipping.
    if ((0x12491 and dirty) == 74896 && proto_writer.x()) {
        proto_writer.K()
    } else {
        proto_writer.M()
        // When recomposing from the restart lambda (bit 0x1 set) and not in the
        // default-initialising pass, defaulted parameters keep their captured values, so only
        // their dirty bits are cleared.
        if ((_rcomposeComposableSingletons and 0x1) != 0 && !proto_writer.w()) {
            proto_writer.K()
            if ((defaultsMask and 0x2) != 0) {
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
                colorScheme2 = proto_writer.k(z.a) as Z7.x_2
                dirty = dirty and 0x70.inv()
            }
            if ((defaultsMask and 0x4) != 0) {
                typography2 = proto_writer.k(S0_2.a) as R0_2
                dirty = dirty and 0x380.inv()
            }
            if ((defaultsMask and 0x8) != 0) {
                shapes2 = proto_writer.k(H1_2.a) as G1_2
                dirty = dirty and 0x1c00.inv()
            }
            // Icons are forced dark here regardless of the argument, but only in this branch; the
            // restart path keeps the earlier value.
            darkIcons = true
        }
        proto_writer.q()
        // Throws if no enclosing provider set LocalSystemBarColors, so this must run inside
        // renderWithSystemBars or an equivalent provider.
        val systemBarColors = proto_writer.k(LocalSystemBarColors) as SystemBarColors
        val themedContent = f_2.b(-281967151, { composer: p_2, changed: Int ->
            if ((changed and 3) == 2 && composer.x()) {
                composer.K()
            } else {
                wrapSystemBars(systemBarColors, darkIcons, content, composer, 0)
            }
        }, proto_writer)
        // Each parameter uses 3 dirty bits starting at bit 1; shifting right by 3 realigns
        // colorScheme, typography and shapes from slots 1-3 to slots 0-2 of the callee, e.g. 0x70
        // becomes 0xe.
        val shifted = dirty shr 3
        L_2.a(
            colorScheme2, typography2, shapes2, themedContent, proto_writer,
            (shifted and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380)
        )
    }
    val endRestartGroup = proto_writer.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer: p_2, _: Int ->
            renderThemed(
                render, colorScheme2, typography2, shapes2, darkIcons, content, composer,
                _rcomposeComposableSingletons or 1, defaultsMask
            )
        }
    }
}

fun runContent(
    content: k8.a_2,
    proto_writer: p_2,
    _rcomposeComposableSingletons: Int
) {
    proto_writer.R(220355672)
    val dirty = if ((_rcomposeComposableSingletons and 0x6) == 0) {
        (if (proto_writer.h(content)) 4 else 2) or _rcomposeComposableSingletons
    } else {
        _rcomposeComposableSingletons
    }
    if ((dirty and 0x3) == 2 && proto_writer.x()) {
        proto_writer.K()
    } else {
        // Only content's own 3-bit slot is forwarded; the force bit is dropped.
        content.invoke(proto_writer, dirty and 0xe)
    }
    val endRestartGroup = proto_writer.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer: p_2, _: Int ->
            runContent(content, composer, _rcomposeComposableSingletons or 1)
        }
    }
}

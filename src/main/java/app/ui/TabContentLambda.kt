package app.ui

import app.image.IconRes
import app.logo.Logo
import app.render.Render
import app.ui.compose.MenuItemModel
import app.ui.icon.IconViews
import app.ui.logo.LogoViews
import app.ui.menu.MenuItemViews
import c8.p_2
import o8.n_2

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
     * Weight is moved into the third slot and kind 2 is fixed, which selects the menu item body.
     */
    constructor(weight: Float, item: MenuItemModel, logoPainter: Render) : this(logoPainter, item, weight, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.a_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // When bit 6 is clear, the scope's change state is computed here: 4 marks it
                // changed and 2 marks it unchanged.
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                // 18 means no parameter changed; if the composer also allows skipping, this body
                // is not emitted again.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.K()
                } else {
                    val modifier = scope.a(
                        androidx.compose.foundation.layout.c_2.h(n_2.a, weight),
                        o8.b_2.e,
                    )
                    LogoViews.Logo(logoPainter, content as Logo, modifier, composer, 0, 0)
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.layout.a_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.K()
                } else {
                    val modifier = scope.a(
                        androidx.compose.foundation.layout.c_2.h(n_2.a, weight),
                        o8.b_2.e,
                    )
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
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 equal to 16 means nothing changed, so the group is skipped when
                // skipping is allowed.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(
                        n_2.a,
                        weight,
                    )
                    val measurePolicy = H7.p_2.e(
                        o8.b_2.e,
                        false,
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o8.a_2.d(composer, modifier)
                    val factory = N8.i_2.b
                    // Emits the layout node, reusing the existing one when not inserting.
                    composer.T()
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.c0()
                    }
                    c8.d_2.T(N8.i_2.e, composer, measurePolicy)
                    c8.d_2.T(N8.i_2.d, composer, localMap)
                    val setHash = N8.i_2.f
                    // The composite key hash is written only for a new node or when it differs
                    // from the one already stored.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        d1.e_2.w(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    c8.d_2.T(N8.i_2.c, composer, materialized)
                    MenuItemViews.Item(logoPainter, content as MenuItemModel, null, composer, 0, 4)
                    // Closes the node opened by T, so every path that opens it must also reach
                    // this line.
                    composer.p(true)
                }
            }
        }
        return Unit
    }
}

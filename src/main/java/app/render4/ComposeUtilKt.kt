/*
 * Jetpack Compose UI functions for progress, tab, row and detail sections, plus small helpers for
 * exceptions, byte buffers, descriptor type mapping, serializer lookup and futures. Every UI
 * function follows the same sequence: fold its `changed` argument into a `dirty` bitmask, either
 * take the `composer.K()` branch or build its layout, then register a lambda on `composer.r()`
 * that calls the same function again with `changed or 1`. Layout nodes are opened with
 * `composer.T()`, filled through the `N8.i_2` setters and closed with `composer.p(true)`, so the
 * open and close calls must stay balanced. `DetailSection` calls `ProgressSection` and `ItemRow`,
 * and `hasBoxedParamMismatch` calls `mapSignatureType`; the other helpers stand alone.
 */
package app.render4

import Cj.c0_2
import H7.V_2
import H7.Y_2
import androidx.compose.foundation.layout.FillElement
import c8.P0
import c8.P_2
import ei.Q_2
import ei.S_2
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import v8.L_2
import app.render.Render
import app.paywall.NativeTabs
import app.search.SearchResultsHeaderViewState
import app.search.SearchRecipeBinViewState
import image.ImageViewState
import app.playback.ContentLambda
import app.flow8.DeferredAction
import app.render3.RenderHelpers
import app.sync.SyncContinuation
import app.sync.ObserveContinuation
import app.product.ProductState
import app.product.ContentBox
import app.progress.ProgressStyle
import app.indicator.IndicatorDrawLambda
import app.pager.PageCountLambda

/**
 * Draws [progressStyle] into a box; [strokeWidth] becomes 2 when bit 2 of [defaults] is set.
 */
fun ProgressSection(
    progressStyle: ProgressStyle?,
    strokeWidth: Float,
    modifier: o8.q_2,
    composer: c8.p_2,
    changed: Int,
    defaults: Int,
) {
    var strokeWidth: Float = strokeWidth
    composer.R(229810479)
    // Each parameter owns a three-bit slot in `dirty`: bits 1-3 for the first, 4-6 for the second,
    // 7-9 for the third. When the caller's slot is empty, the slot gets 4 if `composer.f` returns
    // true and 2 if it returns false. For example, `changed = 0` with a true result gives `dirty =
    // 4`.
    var dirty = if ((changed and 6) == 0) (if (composer.f(progressStyle)) 4 else 2) or changed else changed
    val strokeWidthDefault = defaults and 2
    // With the default in use, the strokeWidth slot is filled with 48 and no check is made,
    // because the real value is replaced by 2.0f below.
    if (strokeWidthDefault != 0) dirty = dirty or 48
    else if ((changed and 48) == 0) dirty = dirty or (if (composer.c(strokeWidth)) 32 else 16)
    if ((changed and 384) == 0)
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    // The mask 147 keeps bit 0 and the low bit of each of the three slots. The result is 146 only
    // when every slot holds 2, 16 and 128 respectively and bit 0 is clear. Only in that case, and
    // only when `composer.x()` is also true, is the drawing body left out.
    if ((dirty and 147) == 146 && composer.x()) {
        composer.K()
    } else {
        // The default is applied only inside the body. Because `strokeWidth` is a var captured by
        // the restart lambda, that lambda passes the replaced value.
        if (strokeWidthDefault != 0) strokeWidth = 2.0f
        composer.P(1697069777)
        // This is 1 when the progressStyle slot is 4 or the strokeWidth slot is 32, meaning
        // `composer.f` or `composer.c` returned true for that argument.
        val changedInstance =
            (if ((dirty and 14) == 4) 1 else 0) or
                    (if ((dirty and 112) != 32) 0 else 1)
        var rememberedValue: Any? = composer.G()
        // A new draw lambda is built when an input flag is set or when the stored value is the
        // `c8.l_2.a` sentinel. The sentinel case covers the first pass, where nothing has been
        // stored yet.
        if (changedInstance != 0 || rememberedValue === c8.l_2.a) {
            rememberedValue = IndicatorDrawLambda(progressStyle, strokeWidth)
            composer.Z(rememberedValue)
        }
        val onDraw = rememberedValue as Lh.n_2
        composer.p(false)
        H7.p_2.a(hc.f_2.c0(modifier, progressStyle, onDraw), composer, 0)
    }
    // When `composer.r()` returns null, no restart lambda is registered and the function simply
    // returns.
    val scope = composer.r() ?: return
    // Setting bit 0 in `changed` keeps the 147/146 test from matching on the re-run. The body is
    // therefore rebuilt even if every slot would otherwise mark its argument as unchanged.
    scope.d = { restartComposer: c8.p_2, _: Int ->
        ProgressSection(
            progressStyle,
            strokeWidth,
            modifier,
            restartComposer,
            changed or 1,
            defaults
        )
    }
}

/**
 * Column with a header box, a pager for the tabs and the trailing items of [viewState].
 */
fun ViewStateContent(
    render: Render,
    viewState: NativeTabs,
    modifier: o8.q_2,
    composer: c8.p_2,
    changed: Int
) {
    composer.R(998616996)
    var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.f(viewState)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    // This uses the same 147/146 test as ProgressSection, applied to the render, viewState and
    // modifier slots.
    if ((dirty and 147) == 146 && composer.x()) {
        composer.K()
    } else {
        val tabs = viewState.f
        composer.P(-860229201)
        // The page-count lambda is rebuilt only when `composer.f(tabs)` is true or nothing is
        // stored yet, so the pager receives the same lambda instance across passes.
        val changedInstance = composer.f(tabs)
        var rememberedValue: Any? = composer.G()
        val empty = c8.l_2.a
        if (changedInstance || rememberedValue === empty) {
            rememberedValue = PageCountLambda(tabs, 12)
            composer.Z(rememberedValue)
        }
        val pageCount = rememberedValue as Lh.a_2
        composer.p(false)
        // The pager is created from start value 0, `viewState.g` and the remembered page-count
        // lambda. The two effects below both take this `pagerState`.
        val pagerState = Xf.D_2.O(0, viewState.g, pageCount, composer)
        val spacing = render.i
        val itemSpacing: Float = spacing.e()
        val e: Int = viewState.e
        composer.P(-860220999)
        // The sync effect object is rebuilt whenever either `pagerState` or `viewState.e` reports
        // a change, and `e` is passed alongside it to `c8.d_2.e`.
        val changedInstance2 = composer.f(pagerState) or composer.d(e)
        var rememberedValue2: Any? = composer.G()
        if (changedInstance2 || rememberedValue2 === empty) {
            rememberedValue2 = SyncContinuation(pagerState, e, null)
            composer.Z(rememberedValue2)
        }
        val syncEffect = rememberedValue2 as Lh.n_2
        composer.p(false)
        c8.d_2.e(syncEffect, composer, e)
        composer.P(-860217992)
        // `(dirty and 112) == 32` means the viewState slot was marked as changed, so a new
        // `viewState` also produces a new observe effect.
        val changedInstance3 = composer.f(pagerState) or ((dirty and 112) == 32)
        var rememberedValue3: Any? = composer.G()
        if (changedInstance3 || rememberedValue3 === empty) {
            rememberedValue3 = ObserveContinuation(pagerState, viewState, null)
            composer.Z(rememberedValue3)
        }
        val observeEffect = rememberedValue3 as Lh.n_2
        composer.p(false)
        c8.d_2.e(observeEffect, composer, pagerState)
        val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
        val backgroundColor = (composer.k(Z7.z.a) as Z7.x_2).n
        val shape = L_2.a
        // The root receives full width and the background color read from `composer.k(Z7.z.a)`,
        // with shape `L_2.a`. The same shape is reused for the header below.
        val rootModifier = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, shape)
        val arrangement = H7.k_2.c
        val alignment = o8.b_2.L
        val columnPolicy = H7.t_2.a(arrangement, alignment, composer, 0)
        val compositeKey = composer.P
        val localMap = composer.m()
        val materialized = o8.a_2.d(composer, rootModifier)
        val constructor = N8.i_2.b
        // This starts the root column node. When `composer.O` is true, the node is created with
        // `composer.l(constructor)`; otherwise `composer.c0()` is called. The measure policy,
        // local map, composite key and modifier setters must then run before any children are
        // emitted. The same sequence is repeated for the header box and the body column.
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        val setMeasurePolicy = N8.i_2.e
        c8.d_2.T(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = N8.i_2.d
        c8.d_2.T(setLocalMap, composer, localMap)
        val setCompositeKey = N8.i_2.f
        // The composite-key setter runs through `d1.e_2.w` only while `composer.O` is true or when
        // the stored value differs from the current key.
        if (composer.O || composer.G() != compositeKey)
            d1.e_2.w(
                compositeKey,
                composer,
                compositeKey,
                setCompositeKey
            )
        val setModifier = N8.i_2.c
        c8.d_2.T(setModifier, composer, materialized)
        val companion = o8.n_2.a
        val headerModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.b(
                companion,
                1.0f
            ), v8.t_2.b, shape
        )
        val boxPolicy = H7.p_2.e(o8.b_2.a, false)
        val boxKey = composer.P
        val boxLocalMap = composer.m()
        val boxMaterialized = o8.a_2.d(composer, headerModifier)
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        c8.d_2.T(setMeasurePolicy, composer, boxPolicy)
        c8.d_2.T(setLocalMap, composer, boxLocalMap)
        if (composer.O || composer.G() != boxKey)
            d1.e_2.w(
                boxKey,
                composer,
                boxKey,
                setCompositeKey
            )
        c8.d_2.T(setModifier, composer, boxMaterialized)
        val tabContent = viewState.c
        // Only the render slot (bits 1-3) is forwarded, so each child sees the same change state
        // for `render` that this function computed.
        val renderFlags = dirty and 14
        RenderHelpers.f(
            render,
            tabContent,
            null,
            null,
            null,
            false,
            null,
            composer,
            renderFlags,
            124
        )
        val headerItemModifier = he.a_2.B0(companion, render.a())
        Bh.g_2.o(render, viewState.b, headerItemModifier, composer, renderFlags, 0)
        // This closes the header box. The later closes at the end of the body close the body
        // column and then the root column, in the reverse order of opening.
        composer.p(true)
        // The bottom inset equals `render.a().a.b` plus itemSpacing. For example, 8 and 4 give 12.
        val bodyModifier = H7.w_2.c(
            androidx.compose.foundation.layout.b_2.n(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                0.0f,
                0.0f,
                0.0f,
                render.a().a.b + itemSpacing,
                7
            ),
            1.0f
        )
        val bodyPolicy = H7.t_2.a(arrangement, alignment, composer, 0)
        val bodyKey = composer.P
        val bodyLocalMap = composer.m()
        val bodyMaterialized = o8.a_2.d(composer, bodyModifier)
        composer.T()
        if (composer.O)
            composer.l(constructor)
        else
            composer.c0()
        c8.d_2.T(setMeasurePolicy, composer, bodyPolicy)
        c8.d_2.T(setLocalMap, composer, bodyLocalMap)
        if (composer.O || composer.G() != bodyKey)
            d1.e_2.w(
                bodyKey,
                composer,
                bodyKey,
                setCompositeKey
            )
        c8.d_2.T(setModifier, composer, bodyMaterialized)
        H7.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, itemSpacing))
        val contentModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
        // `or 384` fills the third slot for the literal full-width modifier passed here.
        Bh.g_2.o(render, viewState.d, contentModifier, composer, renderFlags or 384, 0)
        H7.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, itemSpacing))
        Xf.D_2.h(
            renderFlags,
            0,
            pagerState,
            tabs,
            render,
            composer,
            H7.w_2.c(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 1.0f)
        )
        val footerModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.layout.c_2.b(
                companion,
                1.0f
            ),
            itemSpacing,
            0.0f,
            2
        )
        Bh.g_2.o(render, viewState.h, footerModifier, composer, renderFlags, 0)
        H7.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, spacing.a()))
        val bottomModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.layout.c_2.b(
                companion,
                1.0f
            ),
            itemSpacing,
            0.0f,
            2
        )
        Bh.g_2.o(render, viewState.i, bottomModifier, composer, renderFlags, 0)
        // Two closes are needed because the body column and the root column are both still open at
        // this point.
        composer.p(true)
        composer.p(true)
    }
    val scope = composer.r() ?: return
    scope.d = { restartComposer: c8.p_2, _: Int ->
        ViewStateContent(
            render,
            viewState,
            modifier,
            restartComposer,
            changed or 1
        )
    }
}

fun ConditionalRender(
    render: Render,
    viewState: SearchRecipeBinViewState,
    modifier: o8.q_2,
    composer: c8.p_2,
    changed: Int,
) {
    composer.R(700189535)
    var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.f(viewState)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    if ((dirty and 147) == 146 && composer.x()) {
        composer.K()
    } else {
        // The flags keep the render slot (`dirty and 14`) and the modifier slot (`dirty and 896`,
        // bits 7-9), and set 3072 for the fourth argument, which is the lambda built on the spot.
        jb.g_2.b(
            render,
            viewState is SearchResultsHeaderViewState,
            modifier,
            k8.f_2.b(849678994, ContentLambda(15, viewState, render), composer),
            composer,
            (dirty and 14) or 3072 or (dirty and 896)
        )
    }
    val scope = composer.r() ?: return
    scope.d = { restartComposer: c8.p_2, _: Int ->
        ConditionalRender(
            render,
            viewState,
            modifier,
            restartComposer,
            changed or 1
        )
    }
}

fun ViewStateRow(
    render: Render,
    viewState: ImageViewState,
    modifier: o8.q_2,
    composer: c8.p_2,
    changed: Int,
) {
    composer.R(-1779307261)
    val dirty0 = if ((changed and 6) == 0) changed or (if (composer.f(render)) 4 else 2) else changed
    // 384 is always ORed in, so the modifier slot counts as fixed. The skip test therefore depends
    // only on the render and viewState slots.
    val dirty = (if ((changed and 48) == 0) dirty0 or (if (composer.f(viewState)) 32 else 16) else dirty0) or 384
    val restartModifier: o8.q_2
    // The value handed to the restart lambda depends on the branch: the incoming modifier when the
    // body is left out, and `o8.n_2.a` when the body runs.
    if ((dirty and 147) == 146 && composer.x()) {
        composer.K()
        restartModifier = modifier
    } else {
        val companion = o8.n_2.a
        val itemSpacing: Float = render.i.e()
        val rowModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
            0.0f,
            4.0f,
            1
        )
        val alignment = o8.b_2.J
        val rowPolicy = V_2.a(H7.k_2.a, alignment, composer, 48)
        val compositeKey = composer.P
        val localMap = composer.m()
        val materialized = o8.a_2.d(composer, rowModifier)
        val constructor = N8.i_2.b
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        c8.d_2.T(N8.i_2.e, composer, rowPolicy)
        c8.d_2.T(N8.i_2.d, composer, localMap)
        val setCompositeKey = N8.i_2.f
        if (composer.O || composer.G() != compositeKey)
            d1.e_2.w(compositeKey, composer, compositeKey, setCompositeKey)
        c8.d_2.T(N8.i_2.c, composer, materialized)
        val rowScope = Y_2.a
        // Only the render slot is forwarded. The final 4 goes with the null modifier argument.
        Bh.g_2.o(render, viewState.a, null, composer, dirty and 14, 4)
        H7.c_2.a(
            composer,
            androidx.compose.foundation.layout.c_2.k(
                companion,
                itemSpacing
            )
        )
        val weightedModifier = Y_2.a(rowScope, companion, 1.0f)
        android.support.v4.media.session.b_2.o(viewState.b, weightedModifier, null, composer, 0, 4)
        composer.p(true)
        restartModifier = companion
    }
    val scope = composer.r() ?: return
    scope.d = { restartComposer: c8.p_2, _: Int ->
        ViewStateRow(
            render,
            viewState,
            restartModifier,
            restartComposer,
            changed or 1
        )
    }
}

fun ItemRow(
    render: Render,
    viewState: ProductState,
    content: ContentBox,
    style: Y0.e_2,
    backgroundColor: Long,
    modifier: o8.q_2?,
    composer: c8.p_2,
    changed: Int,
) {
    composer.R(791938844)
    var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.f(viewState)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.f(content)) 256 else 128)
    if ((changed and 3072) == 0) dirty = dirty or (if (composer.f(style)) 2048 else 1024)
    // The fifth slot (bits 13-15) takes 16384 or 8192 from `composer.e(backgroundColor)`. 196608
    // fills the sixth slot for `modifier` unconditionally.
    val dirty2 = (if ((changed and 24576) == 0) dirty or (if (composer.e(backgroundColor)) 16384 else 8192) else dirty) or 196608
    val restartModifier: o8.q_2?
    if ((74899 and dirty2) == 74898 && composer.x()) {
        composer.K()
        restartModifier = modifier
    } else {
        val companion = o8.n_2.a
        restartModifier = companion
        // `(dirty2 shr 6) and 112` moves the style slot from bits 10-12 down to bits 4-6. For
        // example, 2048 becomes 32. The callee therefore sees `style` at its second slot, and
        // padding `content.d` is applied with mask 2.
        val rowModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.a_2.b(
                j2.a_2.o(
                    androidx.compose.foundation.layout.c_2.c,
                    style,
                    render.o,
                    composer,
                    (dirty2 shr 6) and 112
                ), backgroundColor, L_2.a
            ),
            content.d,
            0.0f,
            2
        )
        val alignment = o8.b_2.J
        val rowPolicy = V_2.a(H7.k_2.a, alignment, composer, 48)
        val compositeKey = composer.P
        val localMap = composer.m()
        val materialized = o8.a_2.d(composer, rowModifier)
        val constructor = N8.i_2.b
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        c8.d_2.T(N8.i_2.e, composer, rowPolicy)
        c8.d_2.T(N8.i_2.d, composer, localMap)
        val setCompositeKey = N8.i_2.f
        if (composer.O || composer.G() != compositeKey)
            d1.e_2.w(compositeKey, composer, compositeKey, setCompositeKey)
        c8.d_2.T(N8.i_2.c, composer, materialized)
        val rowScope = Y_2.a
        // The first row item shows `viewState.b`. A spacer built with `Y_2.a(rowScope, companion,
        // 1.0f)` then sits between it and `viewState.c`.
        android.support.v4.media.session.b_2.o(viewState.b, null, null, composer, 0, 6)
        H7.c_2.a(
            composer,
            Y_2.a(rowScope, companion, 1.0f)
        )
        Bh.g_2.o(render, viewState.c, null, composer, dirty2 and 14, 4)
        composer.p(true)
    }
    val scope = composer.r() ?: return
    scope.d = { restartComposer: c8.p_2, _: Int ->
        ItemRow(
            render,
            viewState,
            content,
            style,
            backgroundColor,
            restartModifier,
            restartComposer,
            changed or 1
        )
    }
}

/**
 * Box with the progress indicator and image of [viewState]; shows its link when present,
 * otherwise an [ItemRow]. [progressStyle] becomes null when bit 8 of [defaults] is set.
 */
fun DetailSection(
    render: Render,
    viewState: ProductState,
    modifier: o8.q_2,
    progressStyle: ProgressStyle?,
    composer: c8.p_2,
    changed: Int,
    defaults: Int
) {
    composer.R(246823871)
    var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.f(viewState)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    val styleDefault = defaults and 8
    var style: ProgressStyle? = progressStyle
    // `defaults and 8` selects the style default. Its slot gets 3072 so the skip test does not
    // depend on the passed value, which becomes null in the body.
    if (styleDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or (if (composer.f(progressStyle)) 2048 else 1024)
    }
    // The mask 1171 is bit 0 plus the low bits of the four slots (2, 16, 128 and 1024). A result
    // of 1170 means none of the four arguments was marked as changed.
    if ((dirty and 1171) == 1170 && composer.x()) {
        composer.K()
    } else {
        if (styleDefault != 0) style = null
        val content: ContentBox = viewState.a
        val sectionSpacing: Float = render.i.a()
        // The box fills the width, takes its size from `content.b`, and gets a bottom inset of
        // `render.i.a()`.
        val boxModifier = androidx.compose.foundation.layout.b_2.n(
            androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                content.b
            ),
            0.0f,
            0.0f,
            0.0f,
            sectionSpacing,
            7
        )
        val topStart = o8.b_2.a
        val boxPolicy = H7.p_2.e(topStart, false)
        val compositeKey = composer.P
        val localMap = composer.m()
        val materialized = o8.a_2.d(composer, boxModifier)
        val constructor = N8.i_2.b
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        val setMeasurePolicy = N8.i_2.e
        c8.d_2.T(setMeasurePolicy, composer, boxPolicy)
        val setLocalMap = N8.i_2.d
        c8.d_2.T(setLocalMap, composer, localMap)
        val setCompositeKey = N8.i_2.f
        if (composer.O || composer.G() != compositeKey)
            d1.e_2.w(compositeKey, composer, compositeKey, setCompositeKey)
        val setModifier = N8.i_2.c
        c8.d_2.T(setModifier, composer, materialized)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val companion = o8.n_2.a
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        // `(dirty shr 9) and 14` moves the style slot (bits 10-12) into the callee's first slot.
        // For example, 2048 shr 9 is 4. 384 fills the modifier slot, and `defaults` 2 makes
        // ProgressSection replace 0.0f with 2.0f.
        ProgressSection(
            style,
            0.0f,
            fillMaxSize,
            composer,
            ((dirty shr 9) and 14) or 384,
            2
        )
        val contentScale = L8.i_2.e
        val renderFlags = dirty and 14
        // 24960 is 384 + 24576. This fills the third slot (the `fillMaxSize` argument) and the
        // fifth slot (`contentScale`), because both are constant here.
        RenderHelpers.g(
            render,
            viewState.d,
            fillMaxSize,
            null,
            contentScale,
            null,
            null,
            false,
            null,
            composer,
            renderFlags or 24960,
            488
        )
        val color = Zb.u_2.N(viewState.g, composer)
        composer.P(21129738)
        var rememberedState: Any? = composer.G()
        val empty = c8.l_2.a
        // The `expanded` state is created only when nothing is stored yet, starting at false. It
        // therefore survives later passes regardless of input changes.
        if (rememberedState === empty) {
            rememberedState = c8.d_2.M(false, P_2.f)
            composer.Z(rememberedState)
        }
        val expanded: P0 = rememberedState as c8.V_2
        composer.p(false)
        composer.P(21131656)
        val clickTarget = viewState.f
        val changedInstance2 = composer.h(clickTarget)
        var rememberedValue = composer.G()
        // The click action is rebuilt only when `composer.h(clickTarget)` is true. It is given the
        // same `expanded` state that the link branch reads.
        if (changedInstance2 || rememberedValue === empty) {
            rememberedValue = DeferredAction(11, clickTarget, expanded)
            composer.Z(rememberedValue)
        }
        val onClick = rememberedValue as Lh.a_2
        composer.p(false)
        // The inner box takes its top inset from `content.a`, full width, size `content.e`,
        // placement `o8.b_2.G` in the outer box, and padding `content.c`. `RenderHelpers.w` then
        // attaches the remembered `onClick`.
        val innerModifier = RenderHelpers.w(
            androidx.compose.foundation.layout.b_2.l(
                boxScope.a(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.b_2.n(companion, 0.0f, content.a, 0.0f, 0.0f, 13),
                            1.0f
                        ),
                        content.e
                    ),
                    o8.b_2.G
                ),
                content.c,
                0.0f,
                2
            ),
            render,
            onClick
        )
        val innerPolicy = H7.p_2.e(topStart, false)
        val innerKey = composer.P
        val innerLocalMap = composer.m()
        val innerMaterialized = o8.a_2.d(composer, innerModifier)
        composer.T()
        if (composer.O) composer.l(constructor)
        else composer.c0()
        c8.d_2.T(setMeasurePolicy, composer, innerPolicy)
        c8.d_2.T(setLocalMap, composer, innerLocalMap)
        if (composer.O || composer.G() != innerKey)
            d1.e_2.w(
                innerKey,
                composer,
                innerKey,
                setCompositeKey
            )
        c8.d_2.T(setModifier, composer, innerMaterialized)
        val link = viewState.e
        // Each branch is wrapped in its own `composer.P`/`composer.p(false)` pair, each with a
        // different number.
        if (link != null) {
            composer.P(-969338262)
            val isExpanded = expanded.value as Boolean
            ki.h_2.b(
                render,
                link,
                link.b,
                0.0f,
                color,
                isExpanded,
                null,
                composer,
                renderFlags,
                72
            )
            composer.p(false)
        } else {
            composer.P(-968999370)
            // `dirty and 126` forwards the render and viewState slots. ItemRow computes the flags
            // for its other arguments itself, because those slots arrive empty.
            ItemRow(
                render,
                viewState,
                content,
                content.f,
                color,
                null,
                composer,
                dirty and 126
            )
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)
    }
    val scope = composer.r() ?: return
    scope.d = { restartComposer: c8.p_2, _: Int ->
        DetailSection(
            render,
            viewState,
            modifier,
            style,
            restartComposer,
            changed or 1,
            defaults
        )
    }
}

/**
 * Adds [exception] to the suppressed exceptions of this throwable, reflectively below API level 19.
 * @param exception the exception to be added to the list of suppressed exceptions
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // Passing the throwable itself is ignored. The JDK `addSuppressed` throws
    // IllegalArgumentException for self-suppression.
    if (this !== exception) {
        val apiVersion = Gh.a_2.a
        // A null `Gh.a_2.a` takes the direct call. Below 19, nothing happens when `Fh.a_2.a` is
        // null, because of the safe call.
        if (apiVersion != null && apiVersion < 19) {
            Fh.a_2.a?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

/**
 * Appends every entry of [builder] to this builder.
 */
fun lh.k_2.putAllEntries(builder: lh.k_2) =
    builder.f().forEach { l0(it.key, it.value) }

/**
 * Copies bytes of [dest] starting at [sourceOffset] into [source], filling its remaining space.
 */
fun copyBuffer(
    dest: ByteBuffer,
    source: ByteBuffer,
    sourceOffset: Int
) {
    // The number of bytes copied always equals the room left in `source`. For example, a remaining
    // count of 10 with `sourceOffset` 4 copies bytes 4 to 13 of `dest`.
    val bytesAvailable: Int = source.remaining()
    val newPosition: Int

    // This path is taken only when both buffers expose writable backing arrays. It copies array to
    // array, and the position of `dest` is never touched.
    if (dest.hasArray() && !dest.isReadOnly && source.hasArray() && !source.isReadOnly) {
        newPosition = source.position()
        System.arraycopy(
            dest.array(), dest.arrayOffset() + sourceOffset,
            source.array(), source.arrayOffset() + newPosition,
            bytesAvailable
        )
        // `arraycopy` does not move buffer positions, so `source` is advanced here by hand to
        // match what `put` does on the other path.
        source.position(newPosition + bytesAvailable)
    } else {
        // Working on a duplicate leaves the position and limit of `dest` unchanged for the caller.
        val duplicate: ByteBuffer = dest.duplicate()
        // The limit is set before the position, because setting a position beyond the current
        // limit throws. This order works even when `sourceOffset` is past the old limit.
        duplicate.limit(bytesAvailable + sourceOffset)
        duplicate.position(sourceOffset)
        source.put(duplicate)
    }
}

/**
 * Returns `true` when a value parameter of [subDescriptor] and the matching one of
 * [superDescriptor] differ in whether their mapped type is an [si.j_2].
 */
fun hasBoxedParamMismatch(superDescriptor: bi.b_2, subDescriptor: bi.b_2): Boolean {
    // For any other descriptor kinds, the result is false without further checks.
    if (subDescriptor is mi.e_2 && superDescriptor is bi.t_2) {
        subDescriptor.X().size
        superDescriptor.X().size
        val subParams = subDescriptor.A1_3().X()
        val superParams = superDescriptor.a_4().X()
        // `zip` stops at the shorter list, so any extra parameters on either side are not
        // compared.
        for ((subParam, superParam) in subParams.zip(superParams)) {
            val subMapped = mapSignatureType(subDescriptor as bi.t_2, subParam) is si.j_2
            // The first index where exactly one side maps to `si.j_2` returns true. Later
            // parameters are not examined.
            if (subMapped != mapSignatureType(superDescriptor, superParam) is si.j_2) return true
        }
    }
    return false
}

/**
 * The name lookup `a(decoder, klassName)` is tried first. Only when it yields null is the result
 * of `c0_2.k(c(), klassName)` returned instead.
 */
fun Cj.b_2.findSerializerByName(decoder: Bj.a_2, klassName: String?): yj.a_2 =
    a(decoder, klassName) ?: c0_2.k(c(), klassName)

fun Cj.b_2.findSerializerForValue(
    encoder: Bj.d_2,
    value: Any,
): yj.a_2 =
    b(encoder, value)
        ?: run {
            // When the lookup by value fails, the value's class is turned into a name for
            // `c0_2.k`. The code uses `j()`, or the class's `toString()` when `j()` is null.
            val valueClass: Sh.d_2 = kotlin.jvm.internal.B_2.a.b(value.javaClass)
            val simpleName = valueClass.j()
            c0_2.k(c(), simpleName ?: valueClass.toString())
        }

/**
 * Creates the future for this resolver; the resolver's result, or its class, becomes the tag.
 */
fun n9.j_2.buildRequest(): n9.l_2 {
    // All three fields of the completer are set before `a(completer)` runs, so the resolver sees
    // the future and the default tag, which is the resolver's class.
    val completer = n9.i_2()
    completer.c = n9.n_2()
    val future = n9.l_2(completer)
    completer.b = future
    completer.a = javaClass
    try {
        // A non-null result replaces the class-based tag. A null result keeps the class as the
        // tag.
        val tag = a(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (exception: Exception) {
        // An exception from the resolver does not propagate. It is handed to `future.b.p`, and the
        // future is still returned.
        future.b.p(exception)
    }
    return future
}

/**
 * This is true only for the `Connected` entry.
 */
val w0.a_2.isConnected: Boolean get() = this == w0.a_2.Connected

/**
 * Maps the type of [valueParameter] of [f]. For a single-parameter `remove` whose parameter maps to
 * `INT` and whose overridden member takes `java/lang/Object`, and for a single-parameter member of a
 * class whose parameter has the same class, the type is first passed through `ik.d_2.N0`.
 */
fun mapSignatureType(f: bi.t_2, valueParameter: Q_2): si.k_2 {
    val isRemove = (f as ei.m_2).name.e() == "remove"
    val mode = Zi.c_2.a
    // The special `remove` path needs all four conditions. When a later check inside fails,
    // control falls through to the general checks below rather than returning.
    if (isRemove && ads.inline.X().size == 1 && Gi.e_2.k(f).j_3() !is mi.c_2 && !Yh.i_2.y(f)) {
        val parameters = f.a_4().X()
        val type: Qi.v_2 = (yh.n_2.u0(parameters) as S_2).type
        val typeMode = si.q_2.k
        val mappedType = kh.l_2.j(type, typeMode, mode) as si.k_2
        val primitiveType = mappedType as? si.j_2
        // Only a mapped `si.j_2` whose `i` is `INT` continues. Non-primitive mappings give null
        // here and skip the override lookup.
        if (primitiveType?.i == Hi.c_2.INT) {
            val overridden = ki.e_2.a(f)
            if (overridden != null) {
                val overriddenParameters = overridden.a_4().X()
                val overriddenType: Qi.v_2 = (yh.n_2.u0(overriddenParameters) as S_2).type
                val overriddenMapped = kh.l_2.j(overriddenType, typeMode, mode) as si.k_2
                val container = overridden.j_3()
                // The parameter type is passed through `ik.d_2.N0` only when the overridden
                // member's container matches `Yh.o_2.K` and its parameter maps to
                // `java/lang/Object`.
                if (Gi.e_2.h(container) == Yh.o_2.K.i() && overriddenMapped is si.i_2
                    && overriddenMapped.i == "java/lang/Object"
                ) {
                    val parameterType: Qi.v_2 = (valueParameter as S_2).type
                    return kh.l_2.j(ik.d_2.N0(parameterType), si.q_2.k, mode) as si.k_2
                }
            }
        }
    }

    // When `ads.inline.X()` does not have exactly one element, the type is mapped without `N0`.
    // For example, two elements always lead here, because the first branch also requires exactly
    // one.
    if (ads.inline.X().size != 1) {
        return kh.l_2.j((valueParameter as S_2).type, si.q_2.k, mode) as si.k_2
    }
    // A container that is not a `bi.e_2` also gets plain mapping.
    val containingClass = f.j_3() as? bi.e_2
        ?: return kh.l_2.j((valueParameter as S_2).type, si.q_2.k, mode) as si.k_2
    val parameterClass = (yh.n_2.u0(ads.inline.X()) as S_2).type.M().j() as? bi.e_2
    // `N0` is applied only when both classes resolve, `Yh.i_2.s` finds something for the
    // container, and both have the same `Gi.e_2.g` name.
    if (parameterClass == null || Yh.i_2.s(containingClass) == null ||
        Gi.e_2.g(containingClass) != Gi.e_2.g(parameterClass)
    ) {
        return kh.l_2.j((valueParameter as S_2).type, si.q_2.k, mode) as si.k_2
    }
    return kh.l_2.j(ik.d_2.N0((valueParameter as S_2).type), si.q_2.k, mode) as si.k_2
}

/**
 * Returns `<internal class name>.<name>` for [classDescriptor], using the mapped class id when
 * there is one.
 */
fun getInternalMemberName(classDescriptor: bi.e_2, name: String?): String {
    val fqName = Gi.e_2.g(classDescriptor).i()
    val classId = ai.d_2.f(fqName)
    // The class id from `ai.d_2.f` is preferred. `kh.l_2.g` with `si.f_2.d` is used only when
    // there is none.
    val internalName = if (classId != null) {
        Hi.b_2.e(classId)
    } else {
        kh.l_2.g(classDescriptor, si.f_2.d)
    }
    // A null `name` is rendered by the template as the text "null", so the result still ends in
    // ".null".
    return "$internalName.$name"
}

/**
 * Returns a view of `length` bytes from `offset` that shares content with `buffer`. For example,
 * offset 4 and length 6 give a buffer whose index 0 is byte 4 of `buffer` and whose capacity is 6.
 */
fun sliceBuffer(
    buffer: ByteBuffer,
    offset: Int,
    length: Int
): ByteBuffer {
    // The duplicate keeps the caller's position and limit intact.
    val duplicate: ByteBuffer = buffer.duplicate()

    // The position is set before the limit, so `offset` must not exceed the buffer's current
    // limit. `offset + length` must also stay within its capacity, or IllegalArgumentException is
    // thrown.
    duplicate.position(offset)
    duplicate.limit(offset + length)

    return duplicate.slice()
}

fun stackTraceToString(throwable: Throwable): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    throwable.printStackTrace(printWriter)
    // Flushing makes sure everything printed has reached the StringWriter before its text is read.
    printWriter.flush()
    return writer.toString()
}

package navigation

import H7.k_2
import H7.t_2
import Z7.G1_2
import Z7.z
import app.screen.AppViewState
import c8.p_2
import hoststate.HostNavigationState
import lists.ItemLists
import modifiers.Modifiers
import navigationui.NavigationUi
import o8.q_2
import panes.PaneInfo
import scaffold.ScreenScaffolds
import scaffoldconfig.ScaffoldConfig
import text.ComposeHelpers
import app.fontsize.TextDescriber
import theme.Theme
import toolbar.Toolbars
import toolbarstate.ToolbarState
import v8.L_2

/**
 * Like ComposeContentLambda, kind chooses the body; the second constructor always sets kind 2.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    val extra: Any?
    val kind: Int
    val extra2: Any?
    val extra3: Any?
    val modifier: q_2
    val extra4: Any?
    val theme: Theme
    val extra5: Any?

    constructor(
        theme: Theme,
        state: NavigationState,
        scaffoldConfig: ScaffoldConfig,
        materialState: G1_2,
        modifier: q_2,
        viewState: AppViewState,
        events: ij.i_2<*>,
        kind: Int
    ) {
        this.kind = kind
        this.theme = theme
        this.extra = state
        this.extra5 = scaffoldConfig
        this.extra4 = materialState
        this.modifier = modifier
        this.extra3 = viewState
        this.extra2 = events
    }

    constructor(
        modifier: q_2,
        theme: Theme,
        toolbarState: ToolbarState,
        pane: PaneInfo?,
        title: TextDescriber,
        summary: TextDescriber,
        items: ArrayList<*>
    ) {
        this.kind = 2
        this.modifier = modifier
        this.theme = theme
        this.extra = toolbarState
        this.extra5 = pane
        this.extra4 = title
        this.extra3 = summary
        this.extra2 = items
    }

    override fun invoke(composerArg: Any?, changed: Any?): Unit {
        when (kind) {
            0 -> {
                val composer = composerArg as p_2
                // Runs the body unless the change bits equal 2 and skipping is allowed, in which
                // case only K is called.
                if ((changed as Number).toInt() and 3 != 2 || !composer.x()) {
                    val hostState = this.extra as HostNavigationState
                    val extra31 = this.extra3 as AppViewState
                    val extra21 = this.extra2 as ij.i_2<*>
                    val md = modifier
                    val themes = theme
                    // Kinds 0 and 1 differ only in state type and lambda key; both build the body
                    // lambda before the scaffold.
                    val body = k8.f_2.b(
                        -1224195624,
                        ScreenBodyLambda(md, themes, hostState, extra31, extra21, 0),
                        composer
                    )
                    ScreenScaffolds.ScreenScaffold(
                        themes,
                        hostState,
                        this.extra5 as ScaffoldConfig,
                        this.extra4 as G1_2,
                        false,
                        body,
                        composer,
                        196608
                    )
                } else {
                    composer.K()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 != 2 || !composer.x()) {
                    val extra31 = this.extra3 as AppViewState
                    val extra21 = this.extra2 as ij.i_2<*>
                    val md = modifier
                    val themes = theme
                    val navigationState = this.extra as NavigationState
                    val body = k8.f_2.b(
                        427045668,
                        ScreenBodyLambda(md, themes, navigationState, extra31, extra21, 1),
                        composer
                    )
                    // Both scaffold kinds pass false and the same flags value, so they lay out the
                    // same way.
                    ScreenScaffolds.ScreenScaffold(
                        themes,
                        navigationState, this.extra5 as ScaffoldConfig,
                        this.extra4 as G1_2,
                        false,
                        body,
                        composer,
                        196608
                    )
                } else {
                    composer.K()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 != 2 || !composer.x()) {
                    // Reads a composition-local value that supplies the interaction argument for
                    // the clickable modifier.
                    val legendGroupSemantics = composer.k(z.a)
                    val m =
                        (legendGroupSemantics as Z7.x_2).n

                    val step = L_2.a
                    val clickableModifier = androidx.compose.foundation.a_2.b(modifier, m, step)
                    val md = theme
                    val shellModifier = Modifiers.screenPadding(clickableModifier, md.dimensions())
                    val mathSpec = md.dimensions()
                    // Only bottom padding is applied here; the other sides are zero.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.n(
                        shellModifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        mathSpec.layout.bottomPadding,
                        7
                    )

                    // Outer layout node: the toolbar and the inner column are its children.
                    val ck = H7.p_2.e(o8.b_2.a, false)
                    val k = composer.P

                    val m2 = composer.m()
                    val compositionLocalMap = o8.a_2.d(composer, paddedModifier)
                    val next = N8.i_2.b
                    composer.T()

                    if (composer.O) composer.l(next)
                    else composer.c0()

                    val t = N8.i_2.e
                    c8.d_2.T(t, composer, ck)
                    val s = N8.i_2.d
                    c8.d_2.T(s, composer, m2)

                    val e = N8.i_2.f
                    if (composer.O || composer.G() != k) {
                        ComposeHelpers.updateCompositeKeyHash(k, composer, k, e)
                    }

                    val materialScope = N8.i_2.c

                    c8.d_2.T(
                        materialScope,
                        composer,
                        compositionLocalMap
                    )

                    val toolbarState = this.extra as ToolbarState
                    val themes = theme
                    // The toolbar is placed first, and the inner column is offset down by the
                    // toolbar height so the two do not overlap.
                    Toolbars.Toolbar(themes, toolbarState, null, false, false, composer, 0, 28)

                    val paddingModifier = o8.n_2.a
                    val padding = androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.layout.c_2.b(paddingModifier, 1.0f),
                        0.0f,
                        toolbarState.height,
                        0.0f,
                        0.0f,
                        13
                    )

                    // Inner node reuses the outer node's factory and setters but has its own
                    // policy, locals and modifier.
                    val rowContent = t_2.a(k_2.c, o8.b_2.L, composer, 0)

                    val mod = composer.P
                    val measurementSpec = composer.m()
                    val mm = o8.a_2.d(composer, padding)
                    composer.T()

                    if (composer.O) composer.l(next)
                    else composer.c0()

                    c8.d_2.T(t, composer, rowContent)
                    c8.d_2.T(s, composer, measurementSpec)

                    if (composer.O || composer.G() != mod) {
                        ComposeHelpers.updateCompositeKeyHash(mod, composer, mod, e)
                    }

                    c8.d_2.T(
                        materialScope,
                        composer,
                        mm
                    )
                    // Opens a group for the optional header so composition stays consistent
                    // whether or not a pane is present.
                    composer.P(-393965938)
                    val paneState = extra5 as PaneInfo?
                    if (paneState != null) {
                        val f1 = extra3 as TextDescriber
                        val dialogState = extra4 as TextDescriber
                        NavigationUi.PaneHeader(
                            theme,
                            paneState,
                            dialogState,
                            f1,
                            composer,
                            0
                        )
                    }
                    // Closes the optional header group before the item list.
                    composer.p(false)

                    val alertHost = extra2
                    ItemLists.ItemList(
                        theme,
                        alertHost as ArrayList<*>,
                        null,
                        null,
                        composer,
                        0,
                        12
                    )
                    // The first p(true) closes the inner column, the second closes the outer node.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.K()
                }
                return Unit
            }
        }
    }
}

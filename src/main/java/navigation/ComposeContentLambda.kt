/*
 * Packs several composable bodies into one two-argument function object and picks the body by the
 * integer kind fixed at construction. The caller invokes it with a composer and a change mask.
 * Each branch first tests whether it may skip. Otherwise it casts the stored state, extra and
 * content fields to the types that body expects and calls the host screen, navigation screen,
 * section surface, entry or header composables. Kinds 2 and 3 pass new ScreenContentLambda or
 * EntryContentLambda instances through k8.f_2.b and hand the result on, so this object sits
 * outside a nested chain of similar function objects.
 */
package navigation

import Z7.c1_2
import app.screen.AppViewState
import c8.P0
import c8.p_2
import content.ContentModel
import entries.EntryAction
import entries.EntryScope
import entrylambdas.EntryContentLambda
import headers.HeaderContent
import headerui.HeaderComposables
import hoststate.HostNavigationState
import app.image.IconRes
import navigationui.NavigationUi
import o8.q_2
import screencontent.ScreenContent
import app.playback.ScreenContentLambda
import sections.SectionContent
import surfaces.Surfaces
import text.ComposeHelpers
import theme.Theme

/**
 * Typing it as Function2 over Any? lets one instance stand wherever a two-argument function is
 * expected; every branch of invoke returns Unit.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 host screen, 1 navigation screen, 2 themed section surface,
     * 3 entry content, and any other value the header layout.
     */
    val kind: Int
    val theme: Theme
    /**
     * state, content and extra are untyped and each branch casts them, so a kind that does not
     * match the stored objects fails with ClassCastException when invoked, not when constructed.
     */
    val state: Any?
    val content: Any?
    val extra: Any?

    constructor(theme: Theme, state: Any?, extra: Any?, content: Any?, kind: Int) {
        this.kind = kind
        this.theme = theme
        this.state = state
        this.extra = extra
        this.content = content
    }

    /**
     * Stores the modifier in state and the model in extra, the slots that kinds 2, 3 and the
     * default branch read state from as q_2; kind is kept as given.
     */
    constructor(modifier: q_2, theme: Theme, model: ContentModel, content: Any?, kind: Int) {
        this.kind = kind
        this.state = modifier
        this.theme = theme
        this.extra = model
        this.content = content
    }

    override fun invoke(composerArg: Any?, changed: Any?): Unit {
        // Each kind is a separate composable body
        when (kind) {
            0 -> {
                val composer = composerArg as p_2
                // Skip test shared by every branch: for changed = 6, 6 and 3 = 2, so if
                // composer.x() also returns true only composer.K() runs; for changed = 1, 1 and 3
                // = 1 and the body runs regardless of x().
                if ((changed as Number).toInt() and 3 == 2 && composer.x()) {
                    composer.K()
                } else {
                    val contentProps = this.state as HostNavigationState
                    val listener = this.content as ij.i_2<*>
                    ScreenContent.HostScreen(
                        theme,
                        contentProps,
                        this.extra as AppViewState,
                        listener,
                        composer,
                        0
                    )
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 == 2 && composer.x()) {
                    composer.K()
                } else {
                    val settingsProps = this.state as NavigationState
                    val settingsCallbacks = this.extra as AppViewState
                    NavigationUi.NavigationScreen(
                        theme,
                        settingsProps,
                        settingsCallbacks,
                        this.content as ij.i_2<*>,
                        composer,
                        0
                    )
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Kind 2: the state is passed through q_2.k with c_2.c, and that modifier goes
                    // to ThemedSurface with a section body built from the theme, SectionContent,
                    // P0 callbacks and the same state.
                    val listWidthWeight = androidx.compose.foundation.layout.c_2.c
                    val columnScope = this.state as q_2
                    val scopedModifier = columnScope.k(listWidthWeight)
                    val themeState = theme
                    val entryContent = this.extra as SectionContent
                    val sectionCallbacks = this.content as P0
                    val composedSection = k8.f_2.b(
                        -1952154050,
                        ScreenContentLambda(themeState, entryContent, sectionCallbacks, columnScope, 3),
                        composer
                    )
                    Surfaces.ThemedSurface(theme, scopedModifier, 0L, 0.0f, composedSection, composer, 24576)
                }
                return Unit
            }

            3 -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Kind 3: an EntryContentLambda of kind 12 over the theme, EntryScope and
                    // EntryAction is passed through k8.f_2.b and handed to c1_2.a together with
                    // the state cast to q_2.
                    val onClick = this.content as EntryAction
                    val themeState2 = theme
                    val entryScopeState = this.extra as EntryScope
                    val contentLambda = k8.f_2.b(
                        1219701977,
                        EntryContentLambda(themeState2, entryScopeState, onClick, 12),
                        composer
                    )
                    c1_2.a(this.state as q_2, null, 0L, 0L, 0.0f, 0.0f, null, contentLambda, composer, 12582912, 126)
                }
                return Unit
            }

            else -> {
                // Default branch: after composer.T() and the writes of ck, m and md, the header
                // background, overlay and image are composed, and composer.p(true) is called last,
                // so new calls belong between those two points.
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 == 2 && composer.x()) {
                    composer.K()
                } else {
                    val listWidthWeight2 = androidx.compose.foundation.layout.c_2.c
                    val mod = (this.state as q_2).k(listWidthWeight2)
                    val ck = H7.p_2.e(o8.b_2.a, false)
                    // k is read before composer.T() and later compared with composer.G() to decide
                    // whether the key write is needed.
                    val k = composer.P
                    val m = composer.m()
                    val md = o8.a_2.d(composer, mod)
                    val t = N8.i_2.b

                    composer.T()

                    // Calls composer.l(t) when composer.O is true and composer.c0() otherwise.
                    if (composer.O) composer.l(t)
                    else composer.c0()

                    c8.d_2.T(N8.i_2.e, composer, ck)
                    c8.d_2.T(N8.i_2.d, composer, m)

                    val s = N8.i_2.f
                    // updateCompositeKeyHash runs only when composer.O is set or composer.G()
                    // differs from the earlier k.
                    if (composer.O || composer.G() != k) {
                        ComposeHelpers.updateCompositeKeyHash(k, composer, k, s)
                    }

                    c8.d_2.T(N8.i_2.c, composer, md)

                    val modifierCompanion = o8.n_2.a
                    val themeState = theme
                    val header = this.extra as HeaderContent

                    // Background then overlay are composed in this order from the same
                    // HeaderContent and weight value, so the overlay is emitted after the
                    // background.
                    HeaderComposables.HeaderBackground(themeState, header, listWidthWeight2, composer, 384)
                    HeaderComposables.HeaderOverlay(themeState, header, listWidthWeight2, composer, 384)

                    // Image modifier: the modifier companion gets the theme's header height
                    // through c_2.c, then c_2.b with 1.0f.
                    val fillModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            modifierCompanion,
                            themeState.dimensions().layout.headerHeight
                        ),
                        1.0f
                    )

                    val feedLabel = L8.i_2.e
                    // The stored content is cast to IconRes and shown with the feed label; every
                    // other optional argument is null or false.
                    ScreenContent.ThemedImage(
                        themeState,
                        this.content as IconRes,
                        fillModifier,
                        null,
                        feedLabel,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        24576,
                        488
                    )
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}

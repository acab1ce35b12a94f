/*
 * Builds three screen layouts as one Composer-driven function object chosen by kind. Kinds 0 and 1
 * take the first constructor. Each remembers a ScreenBodyLambda over the modifier, theme,
 * navigation state, AppViewState and event flow, then places it in ScreenScaffold with the stored
 * ScaffoldConfig and Typography. Kind 2 comes from the second constructor and emits two layout
 * nodes by hand. The outer box has a background and screen padding and holds the toolbar. The
 * inner node sits below the toolbar height and holds an optional pane header and the item list.
 * When the change mask's low bits equal 2 and the composer is skipping, every kind only calls
 * skipToGroupEnd.
 */
package navigation

import app.playback.LayoutNodeBridges
import app.playback.MaterialBridges
import app.playback.compositeKeyHash
import androidx.compose.material3.Typography as G1_2
import androidx.compose.foundation.background
import app.screen.AppViewState
import androidx.compose.runtime.Composer as p_2
import hoststate.HostNavigationState
import lists.ItemLists
import modifiers.Modifiers
import navigationui.NavigationUi
import androidx.compose.ui.Modifier as q_2
import panes.PaneInfo
import scaffold.ScreenScaffolds
import scaffoldconfig.ScaffoldConfig
import androidx.compose.foundation.layout.padding
import app.fontsize.TextDescriber
import theme.Theme
import toolbar.Toolbars
import app.compose.ToolbarViewState as ToolbarState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import kotlinx.coroutines.flow.Flow

class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * The five extra fields change meaning with the constructor: the first stores navigation
     * state, events, AppViewState, Typography and ScaffoldConfig in extra, extra2, extra3, extra4
     * and extra5; the second stores toolbar state, items, summary, title and pane in the same
     * slots.
     */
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
        events: Flow<*>,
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

    /**
     * Always yields kind 2, so only the toolbar-and-list branch reads values stored by this
     * constructor.
     */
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
                // The body runs unless both (changed and 3) equals 2 and the composer is skipping;
                // changed = 2 on a skipping composer only calls skipToGroupEnd, while changed = 0
                // always composes.
                if ((changed as Number).toInt() and 3 != 2 || !composer.skipping) {
                    // Kind 0 casts the stored state to HostNavigationState and builds
                    // ScreenBodyLambda kind 0 under its own remember key.
                    val hostState = this.extra as HostNavigationState
                    val extra31 = this.extra3 as AppViewState
                    val extra21 = this.extra2 as Flow<*>
                    val md = modifier
                    val themes = theme
                    val body = app.playback.ComposableLambdas.remember(
                        -1224195624,
                        ScreenBodyLambda(md, themes, hostState, extra31, extra21, 0),
                        composer
                    )
                    // The false flag and 196608 are the same for kinds 0 and 1; the two kinds
                    // differ only in the state cast, the remember key and the ScreenBodyLambda
                    // kind.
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 != 2 || !composer.skipping) {
                    val extra31 = this.extra3 as AppViewState
                    val extra21 = this.extra2 as Flow<*>
                    val md = modifier
                    val themes = theme
                    val navigationState = this.extra as NavigationState
                    val body = app.playback.ComposableLambdas.remember(
                        427045668,
                        ScreenBodyLambda(md, themes, navigationState, extra31, extra21, 1),
                        composer
                    )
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as p_2
                if ((changed as Number).toInt() and 3 != 2 || !composer.skipping) {
                    // Kind 2 outer box: the color scheme's background color is painted with
                    // RectangleShape before screen padding and the theme's bottom padding are
                    // added, so the padding lies inside the colored area.
                    val legendGroupSemantics = MaterialBridges.colorScheme(composer)
                    val m =
                        (legendGroupSemantics as ColorScheme).background

                    val step = RectangleShape
                    val clickableModifier = modifier.background(m, step)
                    val md = theme
                    val shellModifier = Modifiers.screenPadding(clickableModifier, md.dimensions())
                    val mathSpec = md.dimensions()
                    val paddedModifier = shellModifier.padding(bottom = mathSpec.layout.bottomPadding)

                    // The box policy, key hash, local map and materialized modifier are gathered
                    // before startReusableNode; the inner node repeats the same order.
                    val boxPolicy = LayoutNodeBridges.boxMeasurePolicy(LayoutNodeBridges.topStart, false)
                    val keyHash = composer.compositeKeyHash

                    val localMap = composer.currentCompositionLocalMap
                    val materialized = LayoutNodeBridges.materialize(composer, paddedModifier)
                    val constructor = LayoutNodeBridges.Constructor
                    composer.startReusableNode()

                    // A node is created only while inserting; on recomposition useNode reuses the
                    // existing one.
                    if (composer.inserting) composer.createNode(constructor)
                    else composer.useNode()

                    val setMeasurePolicy = LayoutNodeBridges.SetMeasurePolicy
                    // Measure policy, locals, key hash and modifier are written to the current
                    // node in this order, for both the outer and the inner node.
                    LayoutNodeBridges.set(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = LayoutNodeBridges.SetResolvedCompositionLocals
                    LayoutNodeBridges.set(setLocals, composer, localMap)

                    val setKeyHash = LayoutNodeBridges.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged recomposition skips that write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodeBridges.writeTagged(keyHash, composer, keyHash, setKeyHash)
                    }

                    val setModifier = LayoutNodeBridges.SetModifier

                    LayoutNodeBridges.set(
                        setModifier,
                        composer,
                        materialized
                    )

                    val toolbarState = this.extra as ToolbarState
                    val themes = theme
                    // The toolbar is composed inside the outer box before the inner node. The
                    // inner node is padded down by toolbarState.height, so its content starts
                    // below the toolbar.
                    Toolbars.Toolbar(themes, toolbarState, null, false, false, composer, 0, 28)

                    // Starts from the bare Modifier companion, not this.modifier, so the inner
                    // node carries none of the outer background or padding.
                    val paddingModifier = q_2
                    val padding = paddingModifier.fillMaxWidth(1.0f).padding(top = toolbarState.height)

                    val columnPolicy = LayoutNodeBridges.rememberAlignment(LayoutNodeBridges.vertical, LayoutNodeBridges.horizontal, composer, 0)

                    val innerKeyHash = composer.compositeKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = LayoutNodeBridges.materialize(composer, padding)
                    composer.startReusableNode()

                    if (composer.inserting) composer.createNode(constructor)
                    else composer.useNode()

                    LayoutNodeBridges.set(setMeasurePolicy, composer, columnPolicy)
                    LayoutNodeBridges.set(setLocals, composer, innerLocalMap)

                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        LayoutNodeBridges.writeTagged(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }

                    LayoutNodeBridges.set(
                        setModifier,
                        composer,
                        innerMaterialized
                    )
                    // This replace group is opened and closed whether or not paneState is null, so
                    // it exists in both cases and only its contents change.
                    composer.startReplaceGroup(-393965938)
                    val paneState = extra5 as PaneInfo?
                    if (paneState != null) {
                        // PaneHeader takes the title from extra4 as its third argument and the
                        // summary from extra3 as its fourth.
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
                    composer.endReplaceGroup()

                    val alertHost = extra2
                    // extra2 holds the items from the second constructor and is cast to ArrayList.
                    // The list is composed after the optional header, inside the inner node.
                    ItemLists.ItemList(
                        theme,
                        alertHost as ArrayList<*>,
                        null,
                        null,
                        composer,
                        0,
                        12
                    )
                    // The first endNode closes the inner node and the second closes the outer box,
                    // matching the two startReusableNode calls.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/*
 * Implements a two-argument function whose behaviour is chosen by an integer kind, so one class
 * serves many composable bodies and preference writers. The constructors only arrange their inputs
 * into three untyped slots, and invoke casts those slots back to the types its branch expects, so
 * a kind must be paired with arguments of matching types or a ClassCastException follows. For
 * composable kinds p1 is the Composer and p2 a number whose low two bits, together with
 * composer.skipping, decide whether the body is skipped. Kinds 7 to 11 instead treat p1 as a key
 * and p2 as a value to store.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.artist2.ArtistStateBase
import app.artist2.ArtistSuccessState as LoadedArtistState
import app.cards.SurfaceCards
import app.collection.viewstate.CollectionStateBase
import app.collection.viewstate.CollectionSuccessState as LoadedCollectionState
import app.debug.SettingsViewState
import app.folder.FolderHeader
import app.folder.ui.FolderComposables
import app.layout.ComposeContainers
import app.playback.ContentLambda
import app.playback.ScaffoldContentLambda
import app.settings6.SettingsBackend as PreferenceContext
import app.render.Render
import app.reward.Success as RewardAdSuccessState
import app.reward.RewardAdViewSpec
import app.reward.ui.RewardComposables
import app.runtime.ComposeCallback
import app.settings4.EnumMapper
import app.settings6.AnySettingsAccessor as SettingsBackend
import app.feed.render.ViewSpec as FrameSpec
import overview.OverviewLoaded as FullWallpaperAction
import app.showcase2.WallpaperActionBase
import app.signin.SignUpViewState
import app.signin.ui.SignUpComposables
import widget.state.UiState as ScreenState
import app.ui.screen.ScreenComposables
import app.playback.ComposableLambdas
import app.playback.DpSizes
import app.playback.LayoutNodeBridges
import app.playback.MaterialBridges
import promo.UpgradePromoViewState
import widget.connections.Success as Connected
import widget.connections.ConnectionsPresenter as ConnectionsModel
import widget.connections.ConnectionsState

/** Composable content and preference-update lambdas, selected by [kind]. */
class ComposeContentLambda private constructor(
    private val kind: Int,
    private val arg1: Any,
    private val arg2: Any,
    private val arg3: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Puts render in arg1, modifier in arg2 and state in arg3; the parameter order differs from
     * the slot order the rendering branches read.
     */
    constructor(render: Render, state: ScreenState, modifier: Modifier, kind: Int) :
        this(kind, render, modifier, state)

    /**
     * General form whose second and third values vary by branch: kind 14 reads them as a
     * SettingsViewState and an ArrayList, kind 12 as a reward success state and a
     * RewardAdViewSpec.
     */
    constructor(render: Render, second: Any, third: Any, kind: Int) :
        this(kind, render, second, third)

    /**
     * Fixes kind 0, so the result renders the upgrade promo surface.
     */
    constructor(modifier: Modifier, render: Render, promo: UpgradePromoViewState) :
        this(0, render, modifier, promo)

    /**
     * Stores backend in arg1, context in arg2 and mapper in arg3, the roles kinds 7 to 11 read.
     */
    constructor(
        context: PreferenceContext,
        backend: SettingsBackend,
        mapper: (Any?) -> Any?,
        flow: kotlinx.coroutines.flow.StateFlow<*>,
        kind: Int,
    ) : this(kind, backend, context, mapper)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Example: p2 = 6 gives 6 and 3 = 2, so if the composer is skipping the group is
                // skipped and nothing below runs; p2 = 7 gives 3, so the content is emitted. The
                // same test guards every composable branch.
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val promo = arg3 as UpgradePromoViewState
                    val render = arg1 as Render
                    // The surface content is a ComposeCallback of kind 2 over render and promo;
                    // the other arguments are fixed values passed through unchanged.
                    MaterialBridges.surface(
                        arg2 as Modifier,
                        null,
                        0L,
                        0L,
                        0f,
                        0f,
                        null,
                        ComposableLambdas.remember(301713352, ComposeCallback(2, render, promo), composer),
                        composer,
                        12582912,
                        126,
                    )
                }
            }

            // Kinds 1, 3, 4 and 5 share one shape: a wallpaper bar whose flag is true only when
            // the state is the loaded subtype of its base, with a ContentLambda of kind 0, 3, 6 or
            // 8 as content.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A WallpaperActionBase that is not FullWallpaperAction still renders the bar,
                    // only with the flag false.
                    val base = arg3 as WallpaperActionBase
                    val render = arg1 as Render
                    ComposeContainers.renderWallpaperBar(
                        render,
                        base is FullWallpaperAction,
                        arg2 as Modifier,
                        ComposableLambdas.remember(1932861508, ContentLambda(0, base, render), composer),
                        composer,
                        3072,
                    )
                }
            }

            // Hands all three slots straight to the card renderer; arg3 must be a FrameSpec.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SurfaceCards.renderSurfaceCard(
                        arg1 as Render,
                        arg2 as Modifier,
                        arg3 as FrameSpec,
                        composer,
                        0,
                    )
                }
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = arg3 as ArtistStateBase
                    val render = arg1 as Render
                    ComposeContainers.renderWallpaperBar(
                        render,
                        base is LoadedArtistState,
                        arg2 as Modifier,
                        ComposableLambdas.remember(-1222185047, ContentLambda(3, base, render), composer),
                        composer,
                        3072,
                    )
                }
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = arg3 as CollectionStateBase
                    val render = arg1 as Render
                    ComposeContainers.renderWallpaperBar(
                        render,
                        base is LoadedCollectionState,
                        arg2 as Modifier,
                        ComposableLambdas.remember(-245658647, ContentLambda(6, base, render), composer),
                        composer,
                        3072,
                    )
                }
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = arg3 as ConnectionsState
                    val render = arg1 as Render
                    ComposeContainers.renderWallpaperBar(
                        render,
                        base is Connected,
                        arg2 as Modifier,
                        ComposableLambdas.remember(619105401, ContentLambda(8, base, render), composer),
                        composer,
                        3072,
                    )
                }
            }

            // arg3 is read as the connections presenter here, unlike kind 5, where arg3 is a
            // ConnectionsState.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ScreenComposables.renderAppTheme(
                        arg1 as Render,
                        arg3 as ConnectionsModel,
                        arg2 as Modifier,
                        composer,
                        0,
                    )
                }
            }

            // The mapper in arg3 converts the raw value p2 before the backend stores it under key
            // p1 within the context in arg2; kinds 8 to 11 run identical code.
            7 -> {
                val key = p1 as String
                (arg1 as SettingsBackend).putStoredValue(arg2 as PreferenceContext, key, (arg3 as EnumMapper)(p2))
            }
            8 -> {
                val key = p1 as String
                (arg1 as SettingsBackend).putStoredValue(arg2 as PreferenceContext, key, (arg3 as EnumMapper)(p2))
            }

            9 -> {
                val key = p1 as String
                (arg1 as SettingsBackend).putStoredValue(arg2 as PreferenceContext, key, (arg3 as EnumMapper)(p2))
            }

            10 -> {
                val key = p1 as String
                (arg1 as SettingsBackend).putStoredValue(arg2 as PreferenceContext, key, (arg3 as EnumMapper)(p2))
            }

            11 -> {
                val key = p1 as String
                (arg1 as SettingsBackend).putStoredValue(arg2 as PreferenceContext, key, (arg3 as EnumMapper)(p2))
            }

            // Emits a column layout node by hand: theme background and render insets on the outer
            // modifier, then a reward header and body as its children.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val background = modifier.background(MaterialBridges.backgroundColor(composer), RectangleShape)
                    val render = arg1 as Render
                    val padded = ScreenComposables.applyInsets(background, render.insets())
                    // Column layout node holding the header and the body.
                    val measurePolicy = LayoutNodeBridges.rememberAlignment(LayoutNodeBridges.vertical, LayoutNodeBridges.horizontal, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = LayoutNodeBridges.materialize(composer, padded)
                    val factory = LayoutNodeBridges.Constructor
                    // This must be balanced by the endNode at the end of the branch; anything
                    // emitted in between becomes a child of the node.
                    composer.startReusableNode()
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodeBridges.set(LayoutNodeBridges.SetMeasurePolicy, composer, measurePolicy)
                    LayoutNodeBridges.set(LayoutNodeBridges.SetResolvedCompositionLocals, composer, localMap)
                    val setCompoundKeyHash = LayoutNodeBridges.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so unchanged recompositions skip the write.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        LayoutNodeBridges.writeTagged(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    LayoutNodeBridges.set(LayoutNodeBridges.SetModifier, composer, materialized)
                    val spec = arg3 as RewardAdViewSpec
                    // Header and body are each sized square from one spec value, e.g. headerSize
                    // 48 gives width 48 and height 48, and both start from the bare Modifier
                    // rather than the padded one.
                    val headerSize = spec.headerSize
                    val headerModifier = DpSizes.size(
                        modifier,
                        DpSizes.width(headerSize),
                        DpSizes.height(headerSize),
                    )
                    val state = arg2 as RewardAdSuccessState
                    ScreenComposables.renderRewardHeader(render, state, headerModifier, composer, 0)
                    val bodySize = spec.bodySize
                    val bodyModifier = DpSizes.size(
                        modifier,
                        DpSizes.width(bodySize),
                        DpSizes.height(bodySize),
                    )
                    // The body receives only state.reward, while the header gets the whole success
                    // state.
                    RewardComposables.renderRewardBody(render, state.reward, bodyModifier, composer, 0)
                    // Closes the node opened by startReusableNode; moving this above the child
                    // calls would place header and body outside the column.
                    composer.endNode()
                }
            }

            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val render = arg1 as Render
                    val header = arg3 as FolderHeader
                    val modifier = arg2 as Modifier
                    // The folder header's content is a ScaffoldContentLambda of kind 4 built from
                    // the same render, header and modifier.
                    FolderComposables.renderFolderHeader(
                        render,
                        modifier,
                        0L,
                        0.0f,
                        ComposableLambdas.remember(118318310, ScaffoldContentLambda(render, header, modifier, 4), composer),
                        composer,
                        24576,
                    )
                }
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here arg2 is the settings state and arg3 the item list, unlike the branches
                    // where arg2 holds a Modifier.
                    val render = arg1 as Render
                    val state = arg2 as SettingsViewState
                    // The top bar is a ComposeCallback of kind 11 over render and state; the
                    // scaffold body below is a ScaffoldContentLambda of kind 5 over render, items
                    // and state.
                    val topBar = ComposableLambdas.remember(-509968145, ComposeCallback(11, render, state), composer)
                    val items = arg3 as ArrayList<*>
                    MaterialBridges.scaffold(
                        null,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdas.remember(
                            490697658,
                            ScaffoldContentLambda(
                                render,
                                items,
                                state,
                                5
                            ),
                            composer
                        ),
                        composer,
                        0x30000030,
                        0x1FD,
                    )
                }
            }

            else -> {
                // Any kind not matched above, including negatives, renders the sign-up screen from
                // arg3 as SignUpViewState.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SignUpComposables.renderSignUp(
                        arg1 as Render,
                        arg3 as SignUpViewState,
                        arg2 as Modifier,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}

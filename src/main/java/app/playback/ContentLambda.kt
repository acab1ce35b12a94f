/*
 * Renders one screen's content in Jetpack Compose, as a single four-argument function object whose
 * integer variant picks the block that runs. Most blocks take a Modifier and the composer's
 * changed flags, skip when the composer reports nothing to redraw, and otherwise branch on the
 * screen state held in subject and pass it, with the ScreenHost from extra, to that screen's
 * renderer. Loading-type states draw nothing, and a state outside the expected cases throws.
 * Variant 1 instead resolves a view model from the current ViewModelStoreOwner and registers its
 * route state with a registry before drawing an empty box. Variant 2 reads a string navigation
 * argument and forwards it to a nested composable lambda, and variant 9 draws one gallery image by
 * index.
 */
package app.playback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import artwork.ArtworkLoaded
import artwork.ArtworkLoading
import artwork.ArtworkState
import artworkui.ArtworkView
import androidx.navigation.NavBackStackEntry as BackStackEntry
import app.bucket.viewmodel.ScopedViewModel as BaseViewModel
import board.BoardDetailLoaded
import board.BoardDetailLoading
import board.BoardDetailState
import board.BoardLoaded
import board.BoardLoading
import board.BoardState
import boarddetail.BoardDetailContent
import boardui.BoardContent
import catalog.CatalogLoaded
import catalog.CatalogLoading
import catalog.CatalogState
import collection.CollectionLoaded
import collection.CollectionLoading
import collection.CollectionState
import collectionui.CollectionContent
import kotlin.NoWhenBranchMatchedException as UnmatchedStateException
import explore.ExploreEmpty
import explore.ExploreLoaded
import explore.ExploreLoading
import explore.ExploreState
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyViewModelExtras
import app.feed.state.FeedData as FeedLoaded
import app.feed.state.FeedLoading
import app.feed.state.FeedState
import feedui.FeedContent
import kotlinx.coroutines.flow.MutableStateFlow
import app.collection.viewstate.CollectionSuccessState as GalleryScreenLoaded
import gallery.GalleryScreenLoading
import app.collection.viewstate.CollectionStateBase as GalleryScreenState
import gallery.GalleryState
import galleryui.GalleryContent
import galleryview.GalleryScreenContent
import groups.GroupErrors
import app.render.Render as ScreenHost
import images.ImageContent
import images.ImageOptions
import app.viewmodel2.StateViewModelFactory as ViewModelKey
import listing.ListingDetailLoading
import listing.ListingDetailLoaded
import listing.ListingDetailState
import app.artist2.ArtistSuccessState as ListingLoaded
import listing.ListingLoading
import app.artist2.ArtistStateBase as ListingState
import listingui.ListingContent
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import app.navigation.DefaultColor as InitialRouteState
import androidx.navigation.NamedNavArgument as NavArgument
import app.navigation.PlaybackRoute
import app.navigation.ScreenControllerRegistry as RouteStateRegistry
import app.navigation.ColorSchemeProvider as RouteStateSource
import overview.OverviewLoaded
import overview.OverviewLoading
import app.showcase2.WallpaperActionBase as OverviewState
import overviewui.OverviewContent
import panel.PanelIdle
import panel.PanelReady
import panel.PanelState
import panelui.PanelContent
import preview.PreviewLoaded
import preview.PreviewLoading
import preview.PreviewState
import renderers.ExploreContent
import renderers.ReportContent
import report.ReportFallback
import report.ReportLoaded
import report.ReportLoading
import report.ReportState
import app.empty.EmptyViewModel as RouteViewModel
import androidx.compose.runtime.internal.ComposableLambda as RouteLambda
import androidx.compose.runtime.Composer as CompositionHandle
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import screens.ScreenSupport
import widget.connections.Success as SectionLoaded
import widget.connections.ConnectionsEmpty.instance as SectionLoading
import widget.connections.ConnectionsState as SectionState
import sectionui.SectionScreens
import showcase.ShowcaseState
import showcaseui.ShowcaseContent
import androidx.compose.foundation.pager.PagerState as StateSnapshot

/**
 * Composable content blocks for the app's screens; [variant] selects which block runs.
 * Most blocks render the loaded screen state held in [subject] with the host held in [extra].
 */
class ContentLambda(
    @JvmField val variant: Int,
    @JvmField val subject: Any?,
    @JvmField val extra: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** The modifier variant 1 lays its content out by (set by its constructor). */
    private var modifier: UiModifier? = null

    /**
     * Builds the variant 1 block: the key becomes subject, the registry extra and the modifier
     * [modifier]. The host argument is not stored.
     */
    constructor(key: ViewModelKey, registry: RouteStateRegistry, host: ScreenHost, modifier: UiModifier) :
        this(1, key, registry) {
        // This is the only place modifier is set, so variant 1 must be built through this
        // constructor: the primary constructor leaves modifier null, and the box call in variant 1
        // would then throw on the non-null assertion.
        this.modifier = modifier
    }

    /**
     * Puts the options into subject and the host into extra, and keeps the variant the caller
     * passes. Whichever block that variant selects casts subject to its own state type when it
     * runs.
     */
    constructor(host: ScreenHost, options: ImageOptions, variant: Int) : this(variant, options, host)

    /**
     * Every block returns Unit. The receiver slot is read only by variants 2, 5 and 16. The
     * argument is a Modifier for most variants, a back stack entry for variant 2, a pager state
     * for variants 5 and 16, and an index for variant 9. The changed-flags value must be a Number,
     * because each block that reads it converts it with toInt.
     */
    override fun invoke(receiver: Any?, argument: Any?, composition: Any?, changedFlags: Any?): Any? {
        // Any variant other than 0 to 18, negative values included, falls through to the preview
        // block at the end.
        return when (variant) {
            0 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                // When the modifier's bits under 0x30 are 0, the caller has not said whether it
                // changed, so the composer is asked. It then records 32 for a changed modifier or
                // 16 for an unchanged one. For example, flags 0 with an unchanged modifier become
                // 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                // Skips only when bit 0 is clear, the 0x80 bit is set and the modifier is marked
                // unchanged (16), and the composer is also skipping. Flags 0x80 with an unchanged
                // modifier give 0x90 = 144 and skip. Plain 16 gives 16 & 0x91 = 16, which is not
                // 144, so the content is drawn.
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Loaded and loading each get their own keyed replace group. This lets the
                    // composer tell the two branches apart when the state switches between them.
                    val state = subject as OverviewState
                    if (state is OverviewLoaded) {
                        composer.startReplaceGroup(696562993)
                        // Shifting left by 3 and masking with 0x380 moves the modifier's 0x30 bits
                        // up into bits 7 to 8 for the renderer's third parameter. For example, 32
                        // becomes 256 and 16 becomes 128.
                        OverviewContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                        composer.endGroup(false)
                    } else {
                        // Any state that is neither loaded nor loading throws whatever
                        // GroupErrors.unmatchedBranch returns. The composer is passed along to
                        // that call.
                        if (state !is OverviewLoading) {
                            throw GroupErrors.unmatchedBranch(-947363700, composer, false)
                        }
                        // The loading branch opens and closes an empty group, so nothing is drawn
                        // while the state loads.
                        composer.startReplaceGroup(696847666)
                        composer.endGroup(false)
                    }
                }
                Unit
            }
            // This block ignores the changed flags and never skips. Each time it recomposes, it
            // resolves the view model again and registers the route state again.
            1 -> {
                val composer = composition as CompositionHandle
                val route = PlaybackRoute
                // This replaceable group wraps only the owner lookup and the view model
                // resolution. It is closed before the route state is read.
                composer.startReplaceableGroup(1729797275)
                // Resolving a view model needs a ViewModelStoreOwner from the composition. When
                // the lookup gives null, the block throws IllegalStateException instead of
                // continuing.
                val owner = ComposeBridges.currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that provide default creation extras pass them on to view model creation.
                // Any other owner gets the empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyViewModelExtras
                }
                // The ViewModelKey held in subject is passed, with RouteViewModel as the requested
                // class, to choose or create the model.
                val viewModel = ComposeBridges.resolveViewModel(RouteViewModel::class, owner, subject as ViewModelKey, extras, composer)
                composer.endGroup(false)
                val baseViewModel = viewModel as BaseViewModel
                composer.startReplaceGroup(-744994882)
                // When the model supplies a color scheme, that flow is registered. Otherwise a new
                // MutableStateFlow seeded with InitialRouteState is made on each composition, so
                // the registry receives a different flow object each time.
                val routeState = if (baseViewModel is RouteStateSource) {
                    baseViewModel.colorScheme
                } else {
                    MutableStateFlow(InitialRouteState)
                }
                (extra as RouteStateRegistry).register(route, routeState)
                // This cast throws if the resolved model is not a RouteViewModel.
                val routeViewModel = baseViewModel as RouteViewModel
                composer.endGroup(false)
                // The view model holds no state, so the content is an empty box laid out by the
                // modifier.
                ComposeBridges.box(modifier!!, composer, 0)
                Unit
            }
            // Reads a string navigation argument from the back stack entry and calls the
            // composable lambda held in subject with the animated scope and that value.
            2 -> {
                val scope = receiver as ComposableScope
                val entry = argument as BackStackEntry
                val composer = composition as CompositionHandle
                val changed = (changedFlags as Number).toInt()
                val navArgument = extra as NavArgument
                val bundle = entry.arguments
                // The value is null when the entry has no arguments bundle or the bundle lacks the
                // argument's name. Bundle.getString returns null for a missing key.
                val value = bundle?.getString(navArgument.name)
                (subject as RouteLambda).invoke(scope, value, composer, changed and 0xe)
                Unit
            }
            // Listing screen. The loading state draws nothing, the loaded state is rendered, and
            // any other state throws NoWhenBranchMatchedException.
            3 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ListingState
                    if (state !is ListingLoading) {
                        if (state !is ListingLoaded) {
                            throw UnmatchedStateException()
                        }
                        ListingContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Listing detail screen. It follows the same skip, loading and loaded rules as the
            // listing block, and ScreenSupport does the rendering.
            4 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ListingDetailState
                    if (state !is ListingDetailLoading) {
                        if (state !is ListingDetailLoaded) {
                            throw UnmatchedStateException()
                        }
                        ScreenSupport.renderListingDetail(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Gallery pager content. Here the receiver is the modifier and the argument is the
            // pager state, and each one's changed bits are tracked separately.
            5 -> {
                val mod = receiver as UiModifier
                val snapshot = argument as StateSnapshot
                val composer = composition as CompositionHandle
                val changedIn = (changedFlags as Number).toInt()
                // The modifier uses the bits under 6: 4 when the composer reports a change and 2
                // when it does not. This is asked only when the caller left those bits at 0.
                var changed = if ((changedIn and 6) == 0) {
                    (if (composer.changed(mod)) 4 else 2) or changedIn
                } else {
                    changedIn
                }
                // This check reads the original incoming flags, not the value just updated. If the
                // caller left the 0x30 bits at 0, the pager state gets 32 or 16.
                if ((changedIn and 0x30) == 0) {
                    changed = changed or if (composer.changed(snapshot)) 32 else 16
                }
                // Skips only when both arguments are marked unchanged and bit 0x80 is set, with
                // bit 0 clear. That is 128 + 16 + 2 = 146, and the composer must also be skipping.
                if ((changed and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves the pager state's bits up by 3 and the modifier's bits up by 9, in the
                    // order the renderer takes them. For example, 18 (both unchanged) gives 128 |
                    // 1024 = 1152.
                    val flags = (changed shl 3 and 0x380) or (changed shl 9 and 0x1c00)
                    val gallery = subject as GalleryState
                    GalleryContent.render(extra as ScreenHost, gallery, snapshot, mod, composer, flags)
                }
                Unit
            }
            // Gallery screen. The loading state is matched by equality against the
            // GalleryScreenLoading object, not by a type check.
            6 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val loading = GalleryScreenLoading
                    val state = subject as GalleryScreenState
                    // Anything other than the loading object must be the success state, or
                    // NoWhenBranchMatchedException is thrown.
                    if (state != loading) {
                        if (state !is GalleryScreenLoaded) {
                            throw UnmatchedStateException()
                        }
                        GalleryScreenContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Panel block. Both states are compared by equality, and the panel renderer gets no
            // state object at all.
            7 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val idle = PanelIdle
                    val state = subject as PanelState
                    // The idle panel opens and closes an empty keyed group and draws nothing.
                    if (state == idle) {
                        composer.startReplaceGroup(1116554349)
                        composer.endGroup(false)
                    } else {
                        // Any value other than PanelReady throws whatever
                        // GroupErrors.unmatchedBranch returns.
                        if (state != PanelReady) {
                            throw GroupErrors.unmatchedBranch(-1210910131, composer, false)
                        }
                        composer.startReplaceGroup(1116748843)
                        // Here the flags are masked with 0x70 and not shifted. The modifier's bits
                        // stay in place because the panel renderer takes the modifier as its
                        // second parameter, after the host.
                        PanelContent.render(extra as ScreenHost, contentModifier, composer, changed and 0x70)
                        composer.endGroup(false)
                    }
                }
                Unit
            }
            // Connections section. Loading is the shared ConnectionsEmpty instance, matched by
            // equality, and a Success state is rendered through SectionScreens.
            8 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val loading = SectionLoading
                    val state = subject as SectionState
                    if (state != loading) {
                        if (state !is SectionLoaded) {
                            throw UnmatchedStateException()
                        }
                        SectionScreens.renderSection(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Draws the gallery item at the given index. This block never reads the changed flags
            // and never skips.
            9 -> {
                val index = (argument as Number).toInt()
                val composer = composition as CompositionHandle
                // The index comes from the caller and is used without a bounds check against
                // items().
                val image = (subject as GalleryState).items()[index].image
                // Items without an image draw nothing at all for that index.
                if (image != null) {
                    val modifier = EmptyModifier.fillMaxWidth(1.0f)
                    // The image fills the full available width, and null is passed for the fourth
                    // parameter.
                    ImageContent.render(extra as ScreenHost, image, modifier, null, composer, 384, 8)
                }
                Unit
            }
            // Catalog screen. The loading object is matched by equality, and any state that is not
            // CatalogLoaded throws.
            10 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val loading = CatalogLoading
                    val state = subject as CatalogState
                    if (state != loading) {
                        if (state !is CatalogLoaded) {
                            throw UnmatchedStateException()
                        }
                        SectionScreens.renderCatalog(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Collection screen. Loading is a type check, and loaded states go to
            // CollectionContent.
            11 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as CollectionState
                    if (state !is CollectionLoading) {
                        if (state !is CollectionLoaded) {
                            throw UnmatchedStateException()
                        }
                        CollectionContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Feed screen. FeedLoading is matched by equality, and FeedData is the loaded type
            // passed to FeedContent.
            12 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val loading = FeedLoading
                    val state = subject as FeedState
                    if (state != loading) {
                        if (state !is FeedLoaded) {
                            throw UnmatchedStateException()
                        }
                        FeedContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Board screen. Loading is checked by type, and any state that is neither loading nor
            // loaded throws.
            13 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as BoardState
                    if (state !is BoardLoading) {
                        if (state !is BoardLoaded) {
                            throw UnmatchedStateException()
                        }
                        BoardContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                    }
                }
                Unit
            }
            // Board detail screen. It checks the loaded case first, and each branch opens its own
            // keyed replace group.
            14 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as BoardDetailState
                    if (state is BoardDetailLoaded) {
                        composer.startReplaceGroup(1792720367)
                        BoardDetailContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                        composer.endGroup(false)
                    } else {
                        // The loading case is matched by equality with BoardDetailLoading. Any
                        // other state throws whatever GroupErrors.unmatchedBranch returns.
                        if (state != BoardDetailLoading) {
                            throw GroupErrors.unmatchedBranch(1997486779, composer, false)
                        }
                        composer.startReplaceGroup(1792834075)
                        composer.endGroup(false)
                    }
                }
                Unit
            }
            // Report screen with three accepted states: loading draws nothing, loaded uses
            // ReportContent, and the fallback state uses the panel detail renderer.
            15 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ReportState
                    if (state is ReportLoading) {
                        composer.startReplaceGroup(823921375)
                        composer.endGroup(false)
                    } else {
                        // The host is cast once and shared by both remaining branches.
                        val isLoaded = state is ReportLoaded
                        val host = extra as ScreenHost
                        if (isLoaded) {
                            composer.startReplaceGroup(824204839)
                            ReportContent.render(host, state as ReportLoaded, contentModifier, composer, changed shl 3 and 0x380)
                            composer.endGroup(false)
                        } else {
                            // After this check the state is known to be ReportFallback, so its
                            // value can be read directly.
                            if (state !is ReportFallback) {
                                throw GroupErrors.unmatchedBranch(-1913085511, composer, false)
                            }
                            composer.startReplaceGroup(824432596)
                            // Only the fallback's value is passed, not the state itself, and the
                            // flags are shifted exactly as in the loaded branch.
                            PanelContent.renderDetail(host, state.value, contentModifier, composer, changed shl 3 and 0x380)
                            composer.endGroup(false)
                        }
                    }
                }
                Unit
            }
            // Showcase pager content. It uses the same dual-argument flag handling as the gallery
            // pager block, with a ShowcaseState as subject.
            16 -> {
                val mod = receiver as UiModifier
                val snapshot = argument as StateSnapshot
                val composer = composition as CompositionHandle
                val changedIn = (changedFlags as Number).toInt()
                var changed = if ((changedIn and 6) == 0) {
                    (if (composer.changed(mod)) 4 else 2) or changedIn
                } else {
                    changedIn
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or if (composer.changed(snapshot)) 32 else 16
                }
                // Drawing is skipped only when the modifier and the pager state are both marked
                // unchanged and the composer is skipping.
                if ((changed and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same bit moves as the gallery pager: the pager state's bits go to 0x380 and
                    // the modifier's bits go to 0x1c00.
                    val flags = (changed shl 3 and 0x380) or (changed shl 9 and 0x1c00)
                    val showcase = subject as ShowcaseState
                    ShowcaseContent.render(extra as ScreenHost, showcase, snapshot, mod, composer, flags)
                }
                Unit
            }
            // Explore screen. Both loading and empty states draw nothing, and only the loaded
            // state reaches the renderer.
            17 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ExploreState
                    if (state !is ExploreLoading) {
                        // A state that is not loading, not loaded and not ExploreEmpty throws
                        // NoWhenBranchMatchedException.
                        if (state is ExploreLoaded) {
                            ExploreContent.render(extra as ScreenHost, state, contentModifier, composer, changed shl 3 and 0x380)
                        } else if (state !is ExploreEmpty) {
                            throw UnmatchedStateException()
                        }
                    }
                }
                Unit
            }
            // Artwork screen. Only the loaded state's image is passed to ArtworkView, not the
            // state itself.
            18 -> {
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ArtworkState
                    if (state !is ArtworkLoading) {
                        if (state !is ArtworkLoaded) {
                            throw UnmatchedStateException()
                        }
                        val image = state.image
                        // Null is passed for the two parameters after the modifier, together with
                        // 0.0f and the trailing value 56. The shifted flags carry the modifier's
                        // change state.
                        ArtworkView.render(extra as ScreenHost, image, contentModifier, null, null, 0.0f, composer, changed shl 3 and 0x380, 56)
                    }
                }
                Unit
            }
            else -> {
                // Preview block, reached by every variant not handled above. It renders the
                // preview image with the same ArtworkView call as the artwork block.
                val contentModifier = argument as UiModifier
                val composer = composition as CompositionHandle
                var changed = (changedFlags as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(contentModifier)) 32 else 16
                }
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as PreviewState
                    // A preview that is still loading draws nothing, and a state that is neither
                    // loading nor loaded throws.
                    if (state !is PreviewLoading) {
                        if (state !is PreviewLoaded) {
                            throw UnmatchedStateException()
                        }
                        val image = state.image
                        ArtworkView.render(extra as ScreenHost, image, contentModifier, null, null, 0.0f, composer, changed shl 3 and 0x380, 56)
                    }
                }
                Unit
            }
        }
    }
}

/*
 * Builds feed view nodes for artist pages, collection previews, wallpaper cards and spacers. Each
 * page method takes item states from the artist view builder and gets click actions from the
 * screen registry, which caches most of them per id or argument so rebuilding a page reuses the
 * same action objects. The result is wrapped in a ViewNode with a view spec and a scroll-parallax
 * flag. Collection previews stack at most three wallpaper layers and get a "-cp" view id that
 * ViewIdParser maps back to a collection id.
 */
package app.artist

import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.feed.DEFAULT_FLAGS
import app.feed.render.ClickAction
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.ViewId
import app.navigation.CollectionIdScreenArgument as CollectionIdArgument
import app.navigation.WallpaperShowcaseScreenArgument as WallpaperRemixArgument
import app.paywall.ui.PaywallButtons
import app.collection.CollectionState
import app.collection.viewstate.CollectionPreviewFooterViewState
import app.collection.viewstate.CollectionPreviewLayerViewState
import app.collection.viewstate.CollectionPreviewViewSpec
import app.collection.viewstate.CollectionPreviewViewState
import app.showcase2.WallpaperViewSpec
import app.showcase2.WithFooterViewSpec
import app.spacer.SpacerViewState
import androidx.compose.ui.unit.Dp
import image.ImageViewSpec
import image.ImageViewState
import app.artist2.ArtistPreviewViewSpec
import app.feed.preview.FeedContentPreviewViewSpec as FeedPreviewViewSpec
import units.DpOptional
import app.fontsize.createBody as textOf
import app.fontsize.createBody
import app.rewardad.video.VideoAdState
import shape.SingleShape
import shape.ShapeSize
import shape.ShapeStyle
import app.artistmodel.ArtistState
import app.artist.FeedWallpaperViewSpec as ShowcaseImageSpec
import app.feed.mapping.createLauncher
import app.theme.DefaultColorToken as ThemeColors
import app.collection.viewstate.PlusIndicator as PlusIndicatorState
import app.ui.button.ButtonAppearance
import app.image.IconRes
import app.destination.ImageDestinationResolver as AnalyticsHolder
import app.destination.ImageDestination as ScreenOrigin
import app.imagerole.ImageRole as TrackType
import app.plus.PlusTier
import upload.Uploader

/**
 * Holds the builders, layout config and registry that the page methods read. The uploader and
 * analytics arguments are accepted but not stored.
 */
class WallpaperViewStateMapper(
        val artistViewBuilder: ArtistViewStateMapper,
        val wallpaperDeps: Config,
        val dimensions: LayoutMetrics,
        val registry: ScreenRegistry,
        uploader: Uploader,
        val scaffold: PaywallButtons,
        analytics: AnalyticsHolder) {
    val gutter = 40.0f

    /**
     * Builds an artist page node: the artist state from the artist view builder, a follow button,
     * and the artist's wallpapers.
     */
    fun artistPage(
            artistState: ArtistState,
            imageSpec: ImageViewSpec,
            origin: ScreenOrigin,
            compact: Boolean): ViewNode {
        val accentColor = ThemeColors
        val artistId = artistState.artist.id
        val builder = scaffold
        // The follow button's click handler, built from the artist id, the scaffold's purchase
        // handler and the current follow state.
        val actionHandler = ConfigValueReader(null, artistId, builder.purchaseHandler, artistState.followState, 0)
        val handler = ClickAction(actionHandler)
        val wallpaperViewLauncher = artistState.followState
        // A missing follow state counts as not following, so the button then shows the follow
        // label.
        val followStatus = wallpaperViewLauncher?.isFollowing ?: false
        val strings = builder.strings
        val accent = strings
        // A followed artist gets the "unfollow" string. Otherwise the label comes from
        // followLabels(true), cast to String.
        val lambda = createBody(if (followStatus)
          accent.getString("unfollow") else
          accent.followLabels(true) as String, null, accentColor)
        val buttonItem = builder.buildTextItem(lambda)
        // Wraps the single text item in a button container with a 68 dp value, 48f, the default
        // appearance and the follow click handler.
        val wallpaperViewLauncher2 = builder.buildButtonContainer(
          listOf(buttonItem),
          Dp(68f),
          48f,
          ButtonAppearance.Default,
          null,
          handler)
        val flags = if (compact) ArtistPreviewViewSpec.DEFAULT else ArtistPreviewViewSpec.DEFAULT
        // Comes from the registry's per-id cache in collectionStates, so the same artist id yields
        // the same action each build.
        val followSource = registry.stateForId(artistId)
        // Only two screen origins carry a wallpaper origin over to the artist's wallpapers
        val wallpaperOrigin = when (origin) {
            ScreenOrigin.ArtistsArtist -> ScreenOrigin.ArtistsArtistWallpaper
            ScreenOrigin.HomeOnboardingArtist -> ScreenOrigin.HomeOnboardingArtistWallpaper
            else -> null
        }
        // Any other origin passes null, and wallpapers then carry no wallpaper origin.
        val wallpapers = artistViewBuilder.buildWallpapers(artistState, wallpaperOrigin)
        // Passes stateForResource(artistId), cached in feedStates, as the artist's item action.
        // That call throws for a DesignId.
        return ViewNode(
            artistViewBuilder.buildArtistState(
                artistState,
                imageSpec,
                origin,
                wallpapers,
                followSource,
                registry.stateForResource(artistId),
                null,
                wallpaperViewLauncher2,
                null,
                false),
            flags,
            false)
    }

    /**
     * Builds a collection preview node from up to three stacked wallpaper layers, an optional
     * footer and an optional Plus badge.
     */
    fun collectionPage(
        collectionState: CollectionState,
        origin: ScreenOrigin,
        viewSpec: CollectionPreviewViewSpec
    ): ViewNode {
        // A null useMaxItemSpan counts as false, so the footer is only built for an explicit true.
        val isLargeLayout = viewSpec.useMaxItemSpan == true
        // Runs before specFactory is read, so the builder is checked before its config is used.
        artistViewBuilder.checkReady()
        val config = artistViewBuilder.specFactory
        // An equal default spec selects the Large roles and large image specs below. Any other
        // spec selects the Small ones.
        val useDefaultSpec = viewSpec == config.defaultSpec()

        val wallpapers = collectionState.wallpapers
        // Caps the preview at three layers. Two wallpapers give two layers, and an empty
        // collection gives no layers.
        val firstThreeWallpapers = wallpapers.take(3)
        val firstWallpaperSize = firstThreeWallpapers.size
        val imageSpecs = ArrayList<CollectionPreviewLayerViewState>(firstWallpaperSize)

        for ((index, wallpaper) in firstThreeWallpapers.withIndex()) {
            // The else branches cannot be reached, because take(3) limits the index to 0..2.
            val viewSpec = when {
                !useDefaultSpec -> when (index) {
                    0 -> TrackType.WallpaperCollectionSmallLayer0
                    1 -> TrackType.WallpaperCollectionSmallLayer1
                    2 -> TrackType.WallpaperCollectionSmallLayer2
                    else -> throw IllegalArgumentException("Invalid index: $index")
                }

                else -> when (index) {
                    0 -> TrackType.WallpaperCollectionLargeLayer0
                    1 -> TrackType.WallpaperCollectionLargeLayer1
                    2 -> TrackType.WallpaperCollectionLargeLayer2
                    else -> throw IllegalArgumentException("Invalid index: $index")
                }
            }

            val imageViewSpec = when {
                !useDefaultSpec -> config.imageSpecs.smallSpec(index)
                else -> config.imageSpecs.largeSpec(index)
            }

            // Pairs the layer's image spec with its image role and the spec's own shape.
            val specWithTrack = ShowcaseImageSpec(imageViewSpec, viewSpec, imageViewSpec.shapeSpec)

            // A no-op action used for both the item's click and its favorite event. The layer's
            // real click is the registry action built below.
            val viewStyle = ClickAction {}
            val itemViewState = artistViewBuilder.buildWallpaperItem(
                wallpaper = wallpaper,
                viewSpec = specWithTrack,
                imageDestination = origin,
                clickAction = viewStyle,
                favoriteEvent = viewStyle,
                overflowMenu = null,
                showAuthorName = true
            )

            // The registry caches this per collection/wallpaper argument in wallpaperStates. The
            // cast holds because that map is filled with ClickAction instances.
            val action = artistViewBuilder.repository.stateForArgument(
                CollectionIdArgument(collectionState.id, wallpaper.id)
            ) as ClickAction

            val imageViewState = itemViewState.imageState
            val imageLayers = config.imageSpecs
            // The front layer gets no tint. Index 1 gets the middle tint, and index 2 gets the
            // back tint, the same for both spec kinds.
            val imageTintValue = when {
                !useDefaultSpec -> when (index) {
                    0 -> null
                    1 -> artistViewBuilder.theme.layerTintMiddle.value
                    else -> artistViewBuilder.theme.layerTintBack.value
                }
                else -> when (index) {
                    0 -> null
                    1 -> artistViewBuilder.theme.layerTintMiddle.value
                    else -> artistViewBuilder.theme.layerTintBack.value
                }
            }

            // Rebuilds the image state with the layer's own spec, keeping the image and size but
            // dropping any video state.
            val imageLayerViewSpec = when {
                !useDefaultSpec -> ImageViewState(
                    image = imageViewState.image,
                    viewSpec = imageLayers.smallSpec(index),
                    imageSize = imageViewState.imageSize,
                    videoState = null
                )
                else -> ImageViewState(
                    image = imageViewState.image,
                    viewSpec = imageLayers.largeSpec(index),
                    imageSize = imageViewState.imageSize,
                    videoState = null
                )
            }

            // The layer tint is passed as the layer's shadow, cast to IconRes.
            val layerState = CollectionPreviewLayerViewState(
                imageViewState = imageLayerViewSpec,
                shadow = imageTintValue as IconRes?,
                eventHandler = action
            )
            imageSpecs.add(layerState)
        }

        val connectionState = collectionState.connectionState

        // Only large layouts get a footer, made of the collection label, the footer tint and a
        // small bottom-corner shape.
        val footerState = when {
                !isLargeLayout -> null
            else -> {
                val unlocked = connectionState?.isUnlocked
                val labelText = collectionState.label
                val label = textOf(labelText, null, null, 1)
                val tintColor = artistViewBuilder.theme.footerTint.value
                val shapeSpec = SingleShape(
                    ShapeStyle.BOTTOM_CORNERS,
                    ShapeSize.SMALL
                )
                CollectionPreviewFooterViewState(label, null, tintColor as IconRes, shapeSpec, null)
            }
        }

        // The Plus badge appears only when a connection state exists, isUnlocked is anything but
        // true, and the video ad state reports enabled. Tapping it opens the PlusUnlimited upsell
        // through the registry launcher.
        val plusIndicatorState = when (connectionState) {
            null -> null
            else -> {
                when (connectionState.isUnlocked) {
                    true -> null
                    else -> {
                        when ((artistViewBuilder.analytics as VideoAdState).isEnabled()) {
                            false -> null
                            else -> {
                                val clickAction = artistViewBuilder.repository.createLauncher(PlusTier.PlusUnlimited)
                                val indicatorState = PlusIndicatorState.DEFAULT_INSET
                                val indicatorTint = artistViewBuilder.theme.plusBadgeTint.value
                                PlusIndicatorState(
                                    color = indicatorTint,
                                    alignment = indicatorState,
                                    padding = indicatorState,
                                    action = clickAction
                                )
                            }
                        }
                    }
                }
            }
        }

        val secondaryId = collectionState.secondaryId
        // The view id has the form name-cp<secondaryId>. For example, name "summer" with
        // secondaryId 3 gives "summer-cp3", which ViewIdParser turns into CollectionId("summer").
        val viewStateId = ViewId("${collectionState.id.name}-cp$secondaryId")
        val viewId = viewStateId
        val viewName = collectionState.label
        val viewState = CollectionPreviewViewState(
            viewSpec = viewSpec,
            viewId = viewId,
            layers = imageSpecs,
            title = viewName,
            plusIndicator = plusIndicatorState,
            footer = footerState, )

        return ViewNode(
            viewState = viewState,
            viewSpec = viewSpec,
            applyScrollParallax = false)
    }

    /**
     * Wraps an already built view state with default flags and no parallax.
     */
    fun wrapViewState(viewState: ViewState): ViewNode {
        return ViewNode(viewState, DEFAULT_FLAGS, false)
    }

    /**
     * Build the content of a page responsible for rendering a wallpaper.
     */
    fun wallpaperPage(
        wallpaper: WallpaperRemixParallax,
        compact: Boolean,
        origin: ScreenOrigin,
        isFeed: Boolean,
        remix: RemixId): ViewNode {
        // The renderer spec depends on the card kind. A single wallpaper uses the config's own
        // spec. A feed card adds a footer of the configured height. Any other card uses the
        // showcase image spec with no footer.
        val config = wallpaperDeps
        val rendererSpec: WallpaperViewSpec = if (wallpaper.isSingle) {
            config.wallpaperViewSpec()
        } else if (isFeed) {
            WithFooterViewSpec(config.imageSpecs.wallpaperFeed(), TrackType.WallpaperFeedTrack, config.shapes.shape(), config.layout.footerHeight())
        } else {
            ShowcaseImageSpec(config.imageSpecs.wallpaperFeed(), TrackType.WallpaperFeedTrack, config.shapes.shape())
        }
        // Only compact cards get a registry launcher, passed in the overflow-menu slot of
        // buildWallpaperItem. Other cards pass null.
        val sizeLookup = if (compact) {
            registry.createLauncher()
        }
        else {
            null
        }
        // The click opens the showcase for this wallpaper and remix. It is cached per argument,
        // and the favorite action is cached per wallpaper id. stateForResource throws for a
        // DesignId.
        val builder = WallpaperRemixArgument(wallpaper.id, remix)
        val clickSource = registry.stateForArgument(builder)
        val builderOld = registry.stateForResource(wallpaper.id)
        val render = artistViewBuilder.buildWallpaperItem(
            wallpaper,
            rendererSpec,
            origin,
            clickSource as ClickAction,
            builderOld as ClickAction,
            sizeLookup,
            false)
        // Multi-image cards use a square preview, with both width and height set to the card
        // width, and never span the full row.
        val remixSpec = if (wallpaper.isSingle) {
            config.previewViewSpec()
        } else {
            FeedPreviewViewSpec(
                width = config.layout.cardWidth(),
                height = config.layout.cardWidth(),
                shapeSpec = config.shapes.shape(),
                useMaxItemSpan = false)
        }
        // Wallpaper cards are the only nodes here that enable scroll parallax.
        return ViewNode(render, remixSpec, true)
    }

    /**
     * A vertical gap of the given height, with default flags.
     */
    fun spacing(size: Float): ViewNode {
        return ViewNode(SpacerViewState(height = DpOptional(size)), DEFAULT_FLAGS, false)
    }

    /**
     * A fixed 100 dp vertical gap.
     */
    fun largeSpacer(): ViewNode {
        return ViewNode(SpacerViewState(height = DpOptional(100f)), DEFAULT_FLAGS, false)
    }

    /**
     * A horizontal 16 dp gap, set as width rather than height.
     */
    fun leadingSpacer(): ViewNode {
        return ViewNode(SpacerViewState(width = DpOptional(16f)), DEFAULT_FLAGS, false)
    }

    /**
     * A fixed 16 dp vertical gap.
     */
    fun trailingSpacer(): ViewNode {
        return ViewNode(SpacerViewState(height = DpOptional(16f)), DEFAULT_FLAGS, false)
    }

    /**
     * A zero-height spacer that takes a slot in the list without adding space.
     */
    fun zeroSpacer(): ViewNode {
        return ViewNode(SpacerViewState(height = DpOptional(0f)), DEFAULT_FLAGS, false)
    }

    /**
     * A fixed 8 dp vertical gap.
     */
    fun smallSpacer(): ViewNode {
        return ViewNode(SpacerViewState(height = DpOptional(8f)), DEFAULT_FLAGS, false)
    }
}

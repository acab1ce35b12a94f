package app.home.onboarding

import app.rewardad.video.CacheStore
import app.rewardad.video.VideoAdState
import artist.Artist
import app.collection.CollectionState
import app.flow8.HomeContentResult
import app.imagespec.ImageSpecFactory as Crypto
import ui.edgefade.NoDataViewState as EmptyStateViewSpec
import events.EventBus
import app.feed.DEFAULT_FLAGS
import app.feed.FeedScrollState
import app.feed.FeedScrollStateWrapper
import app.feed.FeedViewState
import imagesize.WallpaperImageSizes
import itemfactory.create
import ads.inline.UiUtils
import app.feed.build.assembleFeed
import app.home.tabs.TabType as ListKind
import app.resolution.Network2 as Strings
import app.ui.compose.MenuItemViewState
import cursors.Cursor2 as ItemMerger
import messagebar.MessageBarViewState
import app.paywall.ui.PaywallButtons
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.artist.WallpaperViewStateMapper
import app.collection.viewstate.CollectionPreviewViewSpec
import app.feed.render.FeedGroup as FixedPositionViews
import app.feed.render.ViewNode
import savedstate.SavedFeedState
import app.destination.ImageDestination as ItemSource
import app.spacer.SpacerViewState
import text.bodyText
import text.titleText
import textstyle.TextColor
import units.DpOptional
import visibility.VisibilityTracker
import app.content.id.WallpaperRemixParallax

class HomeStateBuilder(
    private val composer: ScreenComposer,
    private val viewStateMapper: WallpaperViewStateMapper,
    private val config: Config,
    private val layoutMetrics: LayoutMetrics,
    private val registry: ScreenRegistry,
    private val artistRepository: Crypto,
    private val cursor: ItemMerger,
    private val paywallButtons: PaywallButtons,
    private val stringResources: Strings,
    private val eventBus: EventBus,
    private val cacheStore: CacheStore
) {
    fun buildState(
        section: ListKind,
        response: HomeContentResult,
        imageSizeCache: TopBarViewSpec,
        data: VisibilityTracker,
        savedState: SavedFeedState?,
        messageBarState: FeedScrollStateWrapper?,
        statusBarController: MessageBarViewState?
    ): FeedViewState {
        val spec = config.previewSpec()
        val sectionItems = ArrayList<ViewNode>()
        addSectionItems(sectionItems, spec, response.wallpapers, response.collectionStates, response.artists)
        val wallpaperData = sectionItems.ifEmpty { null }
        // Always false when wallpaperData is non-null, since ifEmpty already mapped an empty list
        // to null.
        val isEmpty = wallpaperData == null || wallpaperData.isEmpty()
        // Suggestions are only added when the main content is empty or short
        val showSuggestions = isEmpty || wallpaperData!!.size <= 12

        val items = ArrayList<ViewNode>()
        wallpaperData?.let { items.addAll(it) }

        val fixedPositionF = if (showSuggestions) {
            // Fallback wallpapers are requested only for the Suggested and Liked sections.
            val galleryCount = if (section == ListKind.Suggested || section == ListKind.Liked) 1 else 0
            // The cast throws if the injected CacheStore is not a VideoAdState.
            val hasAd = (cacheStore as VideoAdState).adFlow.value
            // Fallback collections are added only when the ad flow is true and the section is
            // Suggested or Purchased.
            val includeAd = hasAd && (section == ListKind.Suggested || section == ListKind.Purchased)
            val actionItems = if (galleryCount != 0 || includeAd) {
                val actionItems = ArrayList<ViewNode>()
                addSectionItems(
                    actionItems,
                    spec,
                    if (galleryCount != 0) response.fallbackWallpapers else null,
                    if (includeAd) response.fallbackCollectionStates else null,
                    null
                )
                actionItems
            } else {
                emptyList()
            }

            val extraItems = wallpaperData ?: emptyList()
            val contentIds = actionItems.mapNotNull { it.viewState.id() }.toSet()
            val sectionIds = extraItems.mapNotNull { it.viewState.id() }.toSet()
            // Set sizes equal list sizes only when neither list holds duplicate ids; null ids are
            // dropped by mapNotNull and so also break this check.
            val uniqueBySection = contentIds.size == actionItems.size && sectionIds.size == extraItems.size

            // Suggestions already present in the main content are left out
            val orderedExtras = if (uniqueBySection) {
                // On any duplicate the whole suggestion block is dropped, since orderedExtras
                // becomes null.
                actionItems.filter { it.viewState.id() !in sectionIds }
            } else null

            orderedExtras?.let { content ->
                val fallbackMessage = if (isEmpty) {
                    // A fallback message is shown only for an empty Liked or Purchased section;
                    // other sections get just the spacer.
                    when (section) {
                        ListKind.Liked -> this.composer.buildNoFavoritesState()
                        ListKind.Purchased -> {
                            val strings = composer.strings
                            val title = titleText(strings.getString("noPurchasesFoundTitle"), TextColor.Secondary)
                            val summary = bodyText(strings.getString("noPurchasesFoundSummary"), TextColor.Secondary)
                            EmptyStateViewSpec(title, summary, composer.icons.emptyPurchases.value)
                        }
                        else -> null
                    }
                } else null

                // The message is framed by 40dp spacers above and below; without a message a
                // single 40dp spacer remains.
                val fixedPositionItems = if (fallbackMessage != null) listOf(
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false),
                    this.viewStateMapper.wrapViewState(fallbackMessage),
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false),
                ) else listOf(
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false)
                )

                val listBuilder = buildList {
                    addAll(fixedPositionItems)
                    // The label and its spacer are added only when suggestions survive
                    // deduplication, so no heading sits over an empty block.
                    if (content.isNotEmpty()) {
                        val suggestionLabel = paywallButtons.buildTextItem(
                            UiUtils.createTextLabel(this@HomeStateBuilder.stringResources.getString("suggestionsForYou"), textSize = 14, null)
                        )
                        // Half of 16, giving an 8dp gap between the label and the suggestions.
                        val spacerHeight = 16f / 2
                        add(viewStateMapper.wrapViewState(MenuItemViewState(listOf(suggestionLabel), fillMaxWidth = true)))
                        add(ViewNode(SpacerViewState(null, DpOptional(spacerHeight)), DEFAULT_FLAGS, false))
                        addAll(content)
                    }
                }

                // Position is one past the main content count, so the block comes right after the
                // main items; with no main items it is 1.
                FixedPositionViews(items.size + 1, listBuilder)
            }
        } else null

        val feedItems = items + eventBus.footerItems()
        val feedSpec = config.feedSpec()
        val header = viewStateMapper.headerItem(layoutMetrics.contentTopPadding() + imageSizeCache.height)
        // Footer items follow the main content; the header height is the top padding plus the top
        // bar height.
        val viewNodeList = cursor.assembleFeed(feedItems, header, ItemMerger.defaultFooter, true)
        val listItems: List<ViewNode> =
            fixedPositionF?.let { cursor.insertGroup(viewNodeList, it) } ?: viewNodeList

        // The tracker receives the same view states that the returned feed will render.
        data.setItems(listItems.map { it.viewState })

        return FeedViewState(
            feedSpec,
            listItems,
            data,
            null,
            null,
            savedState,
            section.title,
            FeedScrollState(messageBarState?.scrollState, messageBarState?.updateSink),
            statusBarController?.viewSpec?.height ?: 0.0f
        )
    }

    /**
     * Appends wallpapers, then artists, then collections, in that order; null lists add nothing.
     */
    private fun addSectionItems(
        destination: ArrayList<ViewNode>,
        collectionPreview: CollectionPreviewViewSpec,
        wallpapers: List<WallpaperRemixParallax>?,
        collections: List<CollectionState>?,
        artists: ArrayList<Artist>?
    ) {
        if (wallpapers != null) {
            destination.addAll(wallpapers.map { wallpaper ->
                viewStateMapper.create(
                    wallpaper,
                    imageSizes = WallpaperImageSizes.imageSize(wallpaper, cacheStore = cacheStore),
                    source = ItemSource.HomeWallpaper
                )
            })
        }
        if (artists != null) {
            destination.addAll(artists.map { artist ->
                viewStateMapper.artistPage(
                    artist,
                    artistRepository.artists(),
                    ItemSource.HomeArtist,
                    false
                )
            })
        }
        if (collections != null) {
            destination.addAll(collections.map { collection ->
                viewStateMapper.collectionPage(
                    collection,
                    ItemSource.HomeCollection,
                    collectionPreview
                )
            })
        }
    }
}

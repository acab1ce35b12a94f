/*
 * Builds the feed view state for one home tab from a content result. Wallpapers, artists and
 * collections are mapped into view nodes in that order. When the main list is empty or holds at
 * most 12 nodes, a fixed-position group is added at position items.size + 1; it holds spacers, an
 * optional empty-state message and suggestion nodes that are not already in the main list. The
 * cursor assembles the main nodes with a header and footer and inserts that group. The visibility
 * tracker then receives the final view states, which are returned with scroll state and message
 * bar height.
 */
package app.home.onboarding

import app.rewardad.video.CacheStore
import app.rewardad.video.VideoAdState
import app.artist3.Artist
import app.artistmodel.ArtistState
import app.collection.CollectionState
import app.flow8.HomeContentResult
import app.imagespec.ImageSpecFactory as Crypto
import ui.edgefade.NoDataViewState as EmptyStateViewSpec
import events.EventBus
import app.feed.DEFAULT_FLAGS
import app.feed.FeedState
import androidx.compose.ui.unit.dp
import app.feed.FeedScrollStateWrapper
import app.feed.FeedViewState
import app.fontsize.createBody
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
import app.feed.FeedScrollState as SavedFeedState
import app.destination.ImageDestination as ItemSource
import app.spacer.SpacerViewState
import app.image.IconRes
import app.text.bodyText
import app.text.titleText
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
    /**
     * The top bar spec's height adds to the top inset for the header. The wrapper supplies the
     * saved scroll state and its update sink. The message bar spec supplies the bar height, which
     * is 0 when it is absent.
     */
    fun buildState(
        section: ListKind,
        response: HomeContentResult,
        imageSizeCache: TopBarViewSpec,
        data: VisibilityTracker,
        savedState: SavedFeedState?,
        messageBarState: FeedScrollStateWrapper?,
        statusBarController: MessageBarViewState?
    ): FeedViewState {
        val spec = config.defaultSpec()
        val sectionItems = ArrayList<ViewNode>()
        addSectionItems(sectionItems, spec, response.wallpapers, response.collectionStates, response.artists)
        // An empty list becomes null here, so isEmpty is true both for a missing list and for a
        // list with no nodes.
        val wallpaperData = sectionItems.ifEmpty { null }
        val isEmpty = wallpaperData == null || wallpaperData.isEmpty()
        // Suggestions are only added when the main content is empty or short
        val showSuggestions = isEmpty || wallpaperData!!.size <= 12

        val items = ArrayList<ViewNode>()
        wallpaperData?.let { items.addAll(it) }

        val fixedPositionF = if (showSuggestions) {
            val galleryCount = if (section == ListKind.Suggested || section == ListKind.Liked) 1 else 0
            // The cast throws ClassCastException if the injected store is not a VideoAdState.
            val hasAd = (cacheStore as VideoAdState).isEnabled
            val includeAd = hasAd && (section == ListKind.Suggested || section == ListKind.Purchased)
            val actionItems = if (galleryCount != 0 || includeAd) {
                val actionItems = ArrayList<ViewNode>()
                // Artists are passed as null, so suggestion nodes are only fallback wallpapers
                // (Suggested or Liked tabs) or fallback collections (Suggested or Purchased tabs,
                // when enabled).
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
            val contentIds = actionItems.mapNotNull { it.viewState.viewId() }.toSet()
            val sectionIds = extraItems.mapNotNull { it.viewState.viewId() }.toSet()
            // This is true only if every node has a non-null, distinct id in its own list, because
            // mapNotNull drops nulls and the set merges duplicates. For example, three suggestions
            // where one has a null id give a set of 2, which is not 3. The group is then dropped
            // entirely.
            val uniqueBySection = contentIds.size == actionItems.size && sectionIds.size == extraItems.size

            // Suggestions already present in the main content are left out
            val orderedExtras = if (uniqueBySection) {
                actionItems.filter { it.viewState.viewId() !in sectionIds }
            } else null

            // If uniqueness failed, this yields null and no fixed-position group is inserted.
            orderedExtras?.let { content ->
                val fallbackMessage = if (isEmpty) {
                    when (section) {
                        ListKind.Liked -> this.composer.buildNoFavoritesState()
                        ListKind.Purchased -> {
                            val strings = composer.strings
                            val title = titleText(strings.getString("noPurchasesFoundTitle"), TextColor.Secondary)
                            val summary = bodyText(strings.getString("noPurchasesFoundSummary"), TextColor.Secondary)
                            EmptyStateViewSpec(title, summary, composer.icons.screenState2.value as IconRes)
                        }
                        else -> null
                    }
                } else null

                // With a message, the group starts with a 40dp spacer, then the message, then
                // another 40dp spacer. Without one, it starts with a single 40dp spacer.
                val fixedPositionItems = if (fallbackMessage != null) listOf(
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false),
                    this.viewStateMapper.wrapViewState(fallbackMessage),
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false),
                ) else listOf(
                    ViewNode(SpacerViewState(null, DpOptional(40f)), DEFAULT_FLAGS, false)
                )

                val listBuilder = buildList {
                    addAll(fixedPositionItems)
                    // The label and its spacer are added only if at least one suggestion survives
                    // the duplicate filter.
                    if (content.isNotEmpty()) {
                        val suggestionLabel = paywallButtons.buildTextItem(
                            createBody(this@HomeStateBuilder.stringResources.getString("suggestionsForYou"))
                        )
                        // This works out to an 8dp gap between the label and the suggestions.
                        val spacerHeight = 16f / 2
                        add(viewStateMapper.wrapViewState(MenuItemViewState(listOf(suggestionLabel))))
                        add(ViewNode(SpacerViewState(null, DpOptional(spacerHeight)), DEFAULT_FLAGS, false))
                        addAll(content)
                    }
                }

                // At this point items holds only the main content, so 5 main nodes give position
                // 6. The footer is added to the feed later.
                FixedPositionViews(items.size + 1, listBuilder)
            }
        } else null

        // The footer items from the event bus follow the main nodes, while the fixed-position
        // group is inserted separately.
        val feedItems = items + eventBus.footerItems()
        val feedSpec = config.primaryLayout()
        val header = viewStateMapper.spacing(layoutMetrics.topInset() + imageSizeCache.height)
        val viewNodeList = cursor.assembleFeed(feedItems, header, ItemMerger.defaultFooter, true)
        // Without a group, the assembled list is used unchanged.
        val listItems: List<ViewNode> =
            fixedPositionF?.let { cursor.insertGroup(viewNodeList, it) } ?: viewNodeList

        // The tracker receives the view states of exactly the list that is returned.
        data.setItems(listItems.map { it.viewState })

        // The sink is wrapped in a lambda of the feed scroll-state function type. A missing
        // wrapper or sink leaves both scroll fields null.
        return FeedViewState(
            feedSpec,
            listItems,
            data,
            null,
            null,
            tag = section.name,
            feedState = FeedState(messageBarState?.lastScrollState, messageBarState?.lastScrollStateUpdateSink?.let { sink -> { state: app.feed.FeedScrollState -> sink.invoke(state) } }),
            messageBarHeight = (statusBarController?.viewSpec?.height ?: 0.0f).dp
        )
    }

    /**
     * Appends nodes to destination in a fixed order: wallpapers, then artists, then collections. A
     * null list is skipped. Each artist gets an ArtistState with two null fields and a header from
     * artistRepository.artistHeader(), which is requested once per artist.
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
                viewStateMapper.wallpaperPage(
                    wallpaper,
                    false,
                    ItemSource.HomeWallpaper,
                    true,
                    wallpaper.id
                )
            })
        }
        if (artists != null) {
            destination.addAll(artists.map { artist ->
                viewStateMapper.artistPage(
                    ArtistState(artist, null, null),
                    artistRepository.artistHeader(),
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

package app.flow8

import app.artist3.ArtistFeedEntry
import app.artist3.ArtistSignals
import app.artist3.ArtistStore
import app.billing.purchase.CollectionBillingSkuSpec
import app.collection.CollectionState
import app.config.ContentConfig
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.RemixId
import app.download.DownloadStatus
import app.flowmap.IndexedMappedFlow
import app.flowops.ArrayCombineFlow
import app.folder.FolderStore
import app.follow.FollowRepository
import app.follow.findById
import app.library.LibraryState
import app.membership.CollectionMembershipBlock
import app.membership.CollectionMembershipRepository
import app.ordering.OrderingProvider
import app.permission.CollectionPermissions
import app.premium.PremiumStatus
import app.reaction.ReactionStore
import app.remix.RemixFeed
import app.remix.RemixFeedSource
import app.session.SessionRepository
import app.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class ArtistRepository(
    val sessionRepository: SessionRepository,
    val remixFeedSource: RemixFeedSource,
    val artistStore: ArtistStore,
    artistSignals: ArtistSignals,
    val folderStore: FolderStore,
    val contentConfig: ContentConfig,
    val libraryState: LibraryState,
    val premiumStatus: PremiumStatus,
    val followRepository: FollowRepository,
    val reactionStore: ReactionStore,
    val downloadStatus: DownloadStatus,
    val orderingProvider: OrderingProvider,
    val membershipRepository: CollectionMembershipRepository,
    val timeSource: TimeSource,
    val scope: CoroutineScope,
    backgroundScope: CoroutineScope,
) {
    /**
     * Created on first access, so collection feeds that need permissions trigger its construction.
     */
    val collectionPermissions: CollectionPermissions by lazy { CollectionPermissions(premiumStatus) }

    /**
     * Shared state that starts as null until both artist updates and follow states have emitted.
     */
    val followOverview: StateFlow<Any?> =
        ArrayCombineFlow(arrayOf(artistSignals.updates, followRepository.state), 21)
            .stateIn(scope, SharingStarted.WhileSubscribed(), null)

    /**
     * The known artists, null until the artist store first emits; with [combinedState] the two
     * inputs of `app.screen.StateBinder`'s ready gate (`app.flow2.KindFlow` kind 24).
     */
    @JvmField
    val artistState: StateFlow<List<Any?>?> =
        artistStore.artists.stateIn(scope, SharingStarted.WhileSubscribed(), null)

    /** The artists' follow overview ([followOverview]), null until it is combined. */
    @JvmField
    val combinedState: StateFlow<Any?> = followOverview

    init {
        sessionRepository.store.changes()
    }

    val sessionItems: StateFlow<List<Any?>> =
        ArrayCombineFlow(arrayOf(sessionRepository.store.changes(), premiumStatus.status()), 22).mapLatest(
            SessionItemsTransform(this)
        ).stateIn(scope, SharingStarted.Eagerly, emptyList())

    val sessionChanges = IndexedMappedFlow(sessionRepository.store.changes(), 5)

    val membershipFlow =
        CombinedMembershipFlow(2, arrayOf(membershipRepository.changes, remixFeedSource.updates), this)

    val contentFlow by lazy(ArtistLazyValues(this, 1))

    val overviewFlow by lazy(ArtistLazyValues(this, 2))

    val sectionsFlow by lazy(ArtistLazyValues(this, 3))

    val summaryFlow by lazy(ArtistLazyValues(this, 4))

    val artistSession =
        ArrayCombineFlow(arrayOf(artistStore.artists, sessionRepository.store.current()), 23)

    /**
     * The known artists as feed entries for the artist screen: each entry carries the artist alone,
     * its extra data (follow state, collections, folder links) being loaded by the screen's collector.
     */
    val artistsFlow: Flow<List<ArtistFeedEntry>> =
        artistStore.artists.map { artists -> artists.map { ArtistFeedEntry(it, null, null, null, null, null, null, null) } }

    /**
     * The deep links' catalog (`app.deeplink`'s parser looks a link's slug up in it): each remix the
     * remix feed holds, with its slugs; empty while the feed holds none.
     */
    val artistFlowCombined: Flow<List<app.deeplink.DeepLinkMapping>> =
        remixFeedSource.updates.map { feed -> feed?.remixes.orEmpty().map { app.deeplink.DeepLinkMapping(it.id, it.slugs) } }

    /** The state of the collection [id] as the artist store holds it; null while it holds none. */
    fun artistDetailFlow(id: CollectionId): Flow<CollectionState?> = artistStore.collectionState(id)

    /**
     * The collection plan on offer for purchase, which `EntitlementSkus.planFlow` lists; none of the
     * repository's collaborators offers one, so it stays null (nothing on offer).
     */
    val uiState: StateFlow<CollectionBillingSkuSpec?> = MutableStateFlow(null)

    /**
     * Returns the feed without the first remix matching the id; with a null feed or id, or no
     * match, the feed is returned unchanged.
     */
    fun excludeRemix(feed: RemixFeed?, remixId: RemixId?): RemixFeed? {
        if (feed == null || remixId == null) return feed
        val remixes = feed.remixes
        val match = remixes.firstOrNull { it.id == remixId } ?: return feed
        return feed.copy(remixes = remixes - match)
    }

    fun artistContent(id: ArtistId, refresh: Boolean, detailed: Boolean): Flow<Any?> =
        channelFlow<Any?> { ArtistFlowBlock(this@ArtistRepository, refresh, detailed, id).invoke(this) }

    /**
     * Combines the remix feed, the collection's artists, permissions, membership, premium and
     * download status into one flow for the collection.
     */
    fun collectionFeed(id: CollectionId): Flow<RemixFeed?> {
        val feed = remixFeedSource.collectionFeed(id)
        val key = id.toKey()
        val store = artistStore
        val artists = ArrayCombineFlow(arrayOf(store.lookup.artistsFor(key), store.artists), 16).mapLatest(
            CollectionArtistsTransform(this, key)
        )
        val permissions = collectionPermissions.observe(id)
        val memberships = membershipRepository
        // Membership is a cold flow, so each collector starts its own membership block.
        val membership = flow<Any?> { CollectionMembershipBlock(memberships, id).invoke(this) }
        return combine(
            arrayOf(feed, artists, permissions, membership, premiumStatus.status(), downloadStatus.statusFlow).asList()
        ) { v -> v[0] as RemixFeed? }
    }

    /**
     * Each collector gets a fresh combined content flow.
     */
    fun sessionContent(): Flow<Any?> =
        flow<Any?> { ArtistContentFlow(this@ArtistRepository).invoke(this) }

    /**
     * Uses a channel flow so the block can emit from more than one coroutine.
     */
    fun remixFeed(remixId: RemixId): Flow<RemixFeed?> =
        channelFlow<RemixFeed?> { RemixFlowBlock(this@ArtistRepository, remixId).invoke(this) }

    /**
     * The number of known artists, made on first read: the source of the data-consent screen's and
     * the feed's state (`app.flows.ComposedFlow`, `app.feed.state.FeedViewModel`).
     */
    @JvmField
    val lazyArtistCount: Lazy<Flow<Int>> = lazy { artistStore.artists.map { it.size } }

    /** The user's library as a state; the data-consent screen reads its wallpapers. */
    @JvmField
    val library = app.transform.ArtistLibrary(libraryState, scope)

    /**
     * The wallpaper screen's content for [remixId]: the remix as the remix feed holds it, once it is
     * there (its artist, collections and categories are not looked up here).
     */
    fun remixRepository(remixId: RemixId): Flow<WallpaperContentResult> =
        remixFeedSource.updates
            .map { feed -> feed?.remixes?.firstOrNull { it.id == remixId } }
            .filterNotNull()
            .map { remix -> WallpaperContentResult(app.wallpaper6.WallpaperState(remix, null), null, null, null, null, null, null, null, false) }

    /**
     * The user's connections for the connections screen: the known artists the user follows and the
     * library's wallpapers. Nothing the repository holds keeps favorites, so they stay null (the
     * screen shows its no-favorites state).
     */
    fun observeArtistUpdates(): Flow<ConnectionsContentResult?> =
        combine(artistStore.artists, followRepository.state, library.changes) { artists, follows, wallpapers ->
            ConnectionsContentResult(
                null,
                ArrayList(artists.filter { follows?.findById(it.id)?.isFollowing == true }),
                ArrayList<Any>((wallpapers as? List<*>).orEmpty().filterIsInstance<app.content.id.WallpaperRemixParallax>()),
                null,
            )
        }

    /** The remix [remixId] as the remix feed holds it, null while the feed doesn't hold it. */
    fun observeRemix(remixId: RemixId): Flow<app.content.id.WallpaperRemixParallax?> =
        remixFeedSource.updates.map { feed -> feed?.remixes?.firstOrNull { it.id == remixId } }

    /**
     * The showcase's remixes by id: [remixId] and, when given, [origin], each with its artist, as the
     * remix feed and the artist store hold them (an id the feed doesn't hold is left out).
     */
    fun remixInfo(remixId: RemixId, origin: RemixId?): Flow<Map<RemixId, app.artist.RemixInfo>> =
        combine(remixFeedSource.updates, artistStore.artists) { feed, artists ->
            feed?.remixes.orEmpty()
                .filter { it.id == remixId || it.id == origin }
                .associate { remix -> remix.id to app.artist.RemixInfo(remix, artists.firstOrNull { it.id == remix.artistId }) }
        }
}

/*
 * Builds ArtistRepository from hand-written fakes that return fixed flows, and tests three things
 * that use it: the mapper that turns collection entries into a flow of remix feeds, the remix feed
 * of one remix, and the chunked collector that orders and trims lists. The fake remix source looks
 * collections up by id name in a map holding collection a with one remix and b with two. The
 * repository factory is internal, so other tests in the package build on the same setup.
 */
package app.flow8

import app.artist3.Artist
import app.billing.purchase.CollectionBillingSku
import app.artist3.ArtistLookup
import app.artist3.ArtistSignals
import app.artist3.ArtistStore
import app.config.ContentConfig
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionEntry
import app.content.id.CollectionId
import app.content.id.EntryType
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.download.DownloadIdle
import app.download.DownloadState
import app.download.DownloadStatus
import app.folder.FolderStore
import app.follow.FollowRepository
import app.library.LibraryState
import app.membership.CollectionMembershipRepository
import app.ordering.OrderingProvider
import app.premium.PremiumStatus
import app.reaction.ReactionStore
import app.remix.RemixFeed
import app.remix.RemixFeedSource
import app.session.SessionRepository
import app.session.SessionStore
import app.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** A wallpaper remix of the feeds, known by its id. */
internal fun remix(id: String) = WallpaperRemixParallax(
    RemixId(id), id, "", ArtistId("artist"), CategoryId("c"), false, false, TopColorShade.Neutral,
    WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty, emptyList(), false, false,
)

class ArtistRepositoryTest {
    // The keys are collection id names, and collectionFeed returns null for any name not in the
    // map, such as "missing".
    private val feeds = mapOf(
        "a" to RemixFeed(listOf(remix("a1"))),
        "b" to RemixFeed(listOf(remix("b1"), remix("b2"))),
    )
    // The update flow starts at feed b, so b1 and b2 form the current remix feed unless a test
    // passes another flow.
    private val updates = MutableStateFlow<RemixFeed?>(feeds["b"])

    // remixes defaults to updates, and a caller can pass its own flow to drive the remix source.
    // Both trailing scope arguments receive the same scope.
    internal fun repository(scope: CoroutineScope, remixes: Flow<RemixFeed?> = updates) = ArtistRepository(
        object : SessionRepository {
            override val store = object : SessionStore {
                override fun changes(): Flow<List<Any?>> = flowOf(emptyList())
                override fun current(): Flow<Any?> = flowOf(null)
            }
            override fun show() {}
        },
        object : RemixFeedSource {
            override val updates: Flow<RemixFeed?> = remixes
            override fun collectionFeed(id: CollectionId): Flow<RemixFeed?> = flowOf(feeds[id.name])
        },
        object : ArtistStore {
            override val artists: Flow<List<Artist>> = flowOf(emptyList())
            override val lookup = object : ArtistLookup {
                override fun artistsFor(key: String): Flow<List<ArtistId>> = flowOf(emptyList())
            }
            override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> = flowOf(null)
            override fun collectionState(id: app.content.id.CollectionId): Flow<app.collection.CollectionState?> = flowOf(null)
        },
        object : ArtistSignals { override val updates: Flow<Any?> = flowOf(Unit) },
        object : FolderStore {},
        object : ContentConfig {},
        object : LibraryState { override val changes: Flow<Any?> = flowOf(Unit) },
        object : PremiumStatus { override fun status(): Flow<Boolean> = flowOf(false) },
        FollowRepository(),
        object : ReactionStore {},
        object : DownloadStatus { override val statusFlow: Flow<DownloadState> = flowOf(DownloadIdle) },
        object : OrderingProvider {
            // The ordering casts every element to Int, so a list given to the collector must hold
            // only Ints or comparing throws ClassCastException.
            override fun ordering(): Comparator<Any?> = compareBy { it as Int }
        },
        object : CollectionMembershipRepository {
            // Membership reports collection a only.
            override val changes: Flow<Set<CollectionId>> = flowOf(setOf(CollectionId("a")))
        },
        object : TimeSource {},
        scope,
        scope,
    )

    @Test
    fun itemsFlowEmitsTheFeedsOfTheIncludedCollectionsOnly() = runTest {
        // b is included, a is skipped, and "missing" is included but its feed lookup yields null.
        val entries = listOf(
            CollectionEntry(EntryType.Included, CategoryId("b")),
            CollectionEntry(EntryType.Skipped, CategoryId("a")),
            CollectionEntry(EntryType.Included, CategoryId("missing")),
        )
        // Through the mapper that turns an entry list into the collector's flow.
        val items = (ListToFlowMapper(null, repository(backgroundScope)).invoke(entries, null) as Flow<*>).first()

        // Only b's feed comes out: the skipped entry is dropped, and the included entry whose feed
        // is null adds nothing.
        assertEquals(listOf(feeds["b"]), items)
    }

    @Test
    fun remixFeedLeavesOutTheRemixOfTheId() = runTest {
        // b1 is in feed b, so its remix feed is feed b with b1 removed, leaving b2.
        val feed = repository(backgroundScope).remixFeed(RemixId("b1")).first()

        assertEquals(RemixFeed(listOf(remix("b2"))), feed)
    }

    @Test
    fun chunkedListCollectorOrdersAndKeepsSixtyItems() = runTest {
        var emitted: List<Any?>? = null
        val collector = ChunkedListCollector({ emitted = it }, repository(backgroundScope), 0)

        // The list is 70 down to 1. The Int ordering gives 1..70, and keeping the first sixty
        // gives 1..60.
        collector.emit((70 downTo 1).toList())

        assertEquals((1..60).toList(), emitted)
    }
}

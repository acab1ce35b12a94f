/*
 * Turns each artists-list emission into a stream of ArtistFeedEntry values for one artist, sent on
 * a producer channel. For each list it finds that artist's entry and sends it unchanged. It then
 * launches collectors in the given scope for collection states and, when enabled, for remix folder
 * links and follow state. These collectors share three Ref holders, and whenever one of them
 * writes its holder, updateContent rebuilds the entry from all current values and sends it again.
 */
package app.flow8

import kotlinx.coroutines.flow.flow as FlowAdapter
import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax
import app.flow11.FollowState
import app.flow11.followStateCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WallpaperContentCollector(
    private val source: ProducerScope<ArtistFeedEntry>,
    private val repository: ArtistRepository,
    private val scope: CoroutineScope,
    private val loadsRemix: Boolean,
    private val loadsFollow: Boolean,
    private val artistId: ArtistId,
) : FlowCollector<List<ArtistFeedEntry>> {
    /**
     * Holds the jobs launched for the latest matched entry; they are cancelled and cleared before
     * the next set is launched.
     */
    private val jobs = mutableListOf<Job>()

    override suspend fun emit(state: List<ArtistFeedEntry>) {
        collectContent(state)
    }

    suspend fun collectContent(list: List<ArtistFeedEntry>?) {
        if (list == null) return
        // When the list has no entry for this artist, nothing is sent and the jobs from the
        // previous emission keep running.
        val artistFeedEntry = list.firstOrNull { it.artist.id == artistId } ?: return
        // Feed items and collection states stay null until their flows first emit, so any update
        // sent earlier carries null for them.
        val feedItems = Ref.ObjectRef<List<*>?>()
        val collectionStateValues = Ref.ObjectRef<List<CollectionState>?>()
        val followState = Ref.ObjectRef<FollowState?>()
        // Seeded from the entry, so updates keep the entry's own follow state when follow loading
        // is off or before that flow emits.
        followState.element = artistFeedEntry.followState
        val collectionIds = artistFeedEntry.collectionIds
        val folderLinks = artistFeedEntry.folderLinks
        jobs.forEach { it.cancel() }
        jobs.clear()
        // The unmodified entry goes out first, before any derived values arrive.
        source.send(artistFeedEntry)
        val collectionsFlow = if (collectionIds != null) {
            FlowAdapter(collectionStateFlow(collectionIds))
        } else {
            // With no collection ids an empty list is emitted, so collection states become empty
            // instead of staying null.
            FlowAdapter { emit(emptyList<CollectionState>()) }
        }
        // Collectors run in the caller's scope, and each new artists emission cancels the earlier
        // set before launching another.
        jobs += scope.launch {
            collectionsFlow.collect {
                collectionStateValues.element = it
                updateContent(feedItems, artistFeedEntry, followState, collectionStateValues, source)
            }
        }
        // Without remix loading, feedItems stays null and every rebuilt entry carries null items.
        if (loadsRemix) {
            val folderLinksFlow: Flow<List<*>> =
                if (folderLinks != null) {
                    FolderLinkFlow(4, repository.remixFeedSource.updates, FolderLinkList(folderLinks))
                } else {
                    FlowAdapter { emit(emptyList<Any?>()) }
                }
            jobs += scope.launch {
                folderLinksFlow.collect {
                    feedItems.element = it
                    updateContent(feedItems, artistFeedEntry, followState, collectionStateValues, source)
                }
            }
        }
        if (loadsFollow) {
            val followStates = followStateCollector(repository.followRepository, artistId)
            val flowAdapter = FlowAdapter(followStates)
            jobs += scope.launch {
                flowAdapter.collect {
                    followState.element = it
                    updateContent(feedItems, artistFeedEntry, followState, collectionStateValues, source)
                }
            }
        }
    }

    /**
     * Builds a flow body that reads the first value of each collection's detail flow in order,
     * drops nulls and emits the result once. For example, with ids a, b and c where b yields null,
     * it emits the states of a and c.
     */
    private fun collectionStateFlow(list: List<CollectionId>): suspend FlowCollector<List<CollectionState>>.() -> Unit = {
        val collectionStates = mutableListOf<CollectionState>()
        for (collectionId in list) {
            val state = repository.artistDetailFlow(collectionId).first()
            if (state != null) {
                collectionStates.add(state)
            }
        }
        emit(collectionStates)
    }

    companion object {
    // Sends the entry again with the latest values of every source; feed items must all be remixes.
    suspend fun updateContent(
        feedItems: Ref.ObjectRef<List<*>?>,
        artistFeedEntry: ArtistFeedEntry,
        followState: Ref.ObjectRef<FollowState?>,
        collectionStateValues: Ref.ObjectRef<List<CollectionState>?>,
        source: ProducerScope<ArtistFeedEntry>
    ) {
        val updatedItems = feedItems.element?.filterIsInstance<WallpaperRemixParallax>()
        // A null list passes because both sizes are null. A list of three holding one non-remix
        // filters down to two, so it throws.
        if (updatedItems?.size != feedItems.element?.size) {
            throw IllegalArgumentException(
                "feedItems must only contain WallpaperRemixes"
            )
        }
        val artistFeedEntry2 = ArtistFeedEntry(
            artistFeedEntry.artist,
            followState.element,
            artistFeedEntry.wallpaper,
            artistFeedEntry.collectionIds,
            collectionStateValues.element,
            artistFeedEntry.folderLinks,
            updatedItems,
            artistFeedEntry.searchCategories
        )
        source.send(artistFeedEntry2)
    }
}
}

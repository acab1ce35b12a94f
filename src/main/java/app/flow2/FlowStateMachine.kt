package app.flow2

import app.download.DownloadError
import app.lookup.ProfileSyncManager
import app.download.DownloadSuccess
import app.collection.CollectionState
import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax
import app.model.ArtistItem
import app.model.TagFilter
import app.network.model.NetworkContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerializationException
import network.ContentLogLambda
import network.DatabaseSchema
import network.Error
import network.NetworkResult
import network.Success
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The latest-value steps of [TrackingRepository] and `network.DatabaseSchema` (decompiled Java
 * creates it as a suspend lambda: `FlowStateMachine(null, owner, kind)`), each emitting what the
 * next step forwards.
 * Kind 0: what the collection requests made so far find in the source's content ([collections]).
 * Kind 2: the settings trees `app.lookup.ProfileSyncManager`'s settings source downloads, for each
 * settings request of the session.
 * Kind 7: the content at a page URL, downloaded through the schema's endpoint repository, as one
 * [NetworkResult] (logged by `ContentLogLambda`).
 */
class FlowStateMachine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: Any,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> collector.emit(collections(owner as TrackingRepository, value as List<*>))
            2 -> collector.emitAll((owner as ProfileSyncManager).localDataSource.observeSettings())
            7 -> {
                val content: Flow<NetworkResult> = flow { emit(downloadContent(owner as DatabaseSchema, value as String)) }
                @Suppress("UNCHECKED_CAST")
                collector.emitAll(content.onEach(ContentLogLambda(2, null) as suspend (NetworkResult) -> Unit))
            }
            else -> throw IllegalArgumentException("FlowStateMachine kind $kind is not written")
        }
    }

    /**
     * The collections of the wallpapers the [requests]' picks match in the content of [owner]'s
     * source (its artist repository): each tag or artist picked is searched by its name (a keyword
     * with the request's product states as its options, through [SearchLambda]); none without such
     * a pick.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun collections(owner: TrackingRepository, requests: List<*>): Flow<List<CollectionState>> {
        val keywords = requests.flatMap { request ->
            val picks = (request as CollectionsRequest).value
            val options = ConfigOptions(picks.filterIsInstance<ProductState>().toSet())
            picks.mapNotNull { (it as? TagFilter)?.name ?: (it as? ArtistItem)?.name }.map { ConfigValueSource(options, it) }
        }
        if (keywords.isEmpty()) return flowOf(emptyList())
        val content = (owner.source as FlowConfig).dispatcher
        val search = SearchLambda(SearchQueryManager(content), null) as suspend (ConfigValueSource) -> Flow<Any?>
        return combine(keywords.map { keyword -> flow<Any?> { emitAll(search(keyword)) } }) { matches ->
            matches.flatMap { it as List<*> }.filterIsInstance<WallpaperRemixParallax>().map { it.categoryId.toCollectionId() }.distinct()
        }.flatMapLatest { ids: List<CollectionId> ->
            if (ids.isEmpty()) flowOf(emptyList()) else combine(ids.map(content::artistDetailFlow)) { states -> states.filterNotNull() }
        }
    }

    /** Never throws for download or parse failures; they come back as [Error]. */
    private suspend fun downloadContent(schema: DatabaseSchema, url: String): NetworkResult {
        val json = try {
            when (val outcome = schema.cache.downloadFlow(url).first { it is DownloadError || it is DownloadSuccess }) {
                is DownloadError -> return Error("Failed to download content from network for $url: ${outcome.message}")
                else -> {
                    val data = schema.fetcher.resolve((outcome as DownloadSuccess).dataHandle)
                        ?: return Error("Failed to read content downloaded from network for $url")
                    String(data.byteArray, Charsets.UTF_8)
                }
            }
        } catch (e: IOException) {
            return Error("IOException fetching content from network for $url: $e")
        }
        return try {
            Success(NetworkContent.fromExportString(json))
        } catch (e: SerializationException) {
            Error("Error parsing content from network: $e")
        }
    }
}

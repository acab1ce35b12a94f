/*
 * Keeps in-flight image prefetch requests in step with the latest list of wanted entries. dispatch
 * cancels and forgets requests for entries missing from the new list, then starts one request
 * through observe for each entry not already tracked. observe turns the entry's icon into an image
 * URL and builds a request configured by a kind-0 PrefetchDispatchLambda. It passes that request
 * to the lazily created loader together with the event bus dispatcher. pendingRequests is the only
 * state shared between the two methods, keyed by entry equality.
 */
package app.images2

import action.search.loader.LambdaDispatcher
import app.flow3.EventBus
import app.imageurl.toImageUrl
import app.meta.CallbackLambda
import app.render4.LazyFactory
import app.viewmodel.DataSource
import app.viewmodel.ImagePrefetchData
import app.viewmodel.ImagePrefetchEntry
import cg.m_2
import app.flow12.q0_2
import work.CancellableWork

class ImagePrefetcher(
    lazyImage: LazyFactory,
    private val dispatchers: EventBus,
) : DataSource {

    /**
     * The loader is created on the first observe call, so constructing the prefetcher does no
     * loader work.
     */
    private val imageLoader = lazy(LambdaDispatcher(lazyImage, 4))

    /**
     * Holds at most one request per entry. A finished request stays here until a later dispatch
     * leaves its entry out.
     */
    private val pendingRequests: MutableMap<ImagePrefetchEntry, CancellableWork> = LinkedHashMap()

    override fun dispatch(
        data: ImagePrefetchData,
    ) {
        val entries = data.entries

        val remove = pendingRequests

        // Cancel requests whose entries are no longer wanted.
        (remove.keys - entries.toSet()).forEach { entry ->
            remove[entry]?.job?.cancel(null)
            remove.remove(entry)
        }

        // Duplicates start one request: for entries [A, A, B] with A already pending, only B is
        // started.
        entries.forEach { entry ->
            if (!remove.containsKey(entry)) {
                // Requests started here pass no completion callback.
                remove.put(entry, observe(entry, null))
            }
        }
    }

    override fun observe(
        imagePrefetchEntry: ImagePrefetchEntry,
        onComplete: (() -> Unit)?,
    ): CancellableWork {
        val url = imagePrefetchEntry.imageViewState.icon
        // A null URL throws here, so entries earlier in the list are already started and recorded
        // when dispatch aborts.
        val imageUrl = url.toImageUrl()
            ?: throw IllegalArgumentException("Image URL is null - $url".toString())

        val request = k9.a_2.b(PrefetchDispatchLambda(imageUrl, url, imagePrefetchEntry, 0))
        val flow = q0_2.w(
            (imageLoader.value as m_2).a(request),
            dispatchers.dispatcher,
        )
        flow.invokeOnCompletion(CallbackLambda(onComplete, 3))
        // dispatch later cancels through this wrapper's job.
        return CancellableWork(flow)
    }
}

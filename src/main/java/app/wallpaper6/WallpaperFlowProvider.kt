/*
 * Turns a StreamSource's flows into wallpaper requests and catalog flows. On construction it
 * launches a coroutine in the given scope that feeds the source's UI state into WallpaperSink.
 * Each request builder wraps one of the source's flows in a FlowRequest with a kind number and an
 * id, and packs reads a lazily built preview value.
 */
package app.wallpaper6

import app.content.id.CategoryId
import app.content.id.DesignId
import app.content.id.Id
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperCategory as WallpaperSet
import app.feed.mapping.StreamSource
import catalog.ProductCatalog
import app.wallpaper6.ResolutionFactory as WallpaperFlowInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import request.FlowRequest

class WallpaperFlowProvider(@JvmField val source: StreamSource, scope: CoroutineScope) : ProductCatalog {

    /**
     * Each lazy gets a WallpaperFlowInitializer for this provider and a selector number, and
     * computes its value only on first access.
     */
    val itemsLazy = lazy(WallpaperFlowInitializer(this, 3))

    val stateFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    @JvmField val previewLazy = lazy(WallpaperFlowInitializer(this, 0))

    val colorsLazy = lazy(WallpaperFlowInitializer(this, 1))

    val shadowLazy = lazy(WallpaperFlowInitializer(this, 2))

    init {
        scope.launch {
            val flow = source.uiState()
            flow.collect(WallpaperSink.INSTANCE)
        }
    }

    fun itemFlow(categoryId: CategoryId): FlowRequest = FlowRequest(2, source.eventFlow(), categoryId)

    fun wallpaperFlow(id: Id): FlowRequest {
        // Only RemixId, DesignId and CategoryId are accepted, and any other Id subtype throws
        // before a request is built.
        if (id !is RemixId && id !is DesignId && id !is CategoryId) {
            throw IllegalArgumentException("Item ${id::class.simpleName} is not a WallpaperItem}")
        }
        return FlowRequest(3, source.uiState(), id)
    }

    fun remixFlow(remixId: RemixId): FlowRequest = FlowRequest(5, source.contentFlow(), remixId)

    companion object {
        // Follows the order of the set's remix ids, taking the first list entry with each id and
        // skipping ids with no match. For example, ids [a, b, c] against entries for c and a give
        // [a, c]. When nothing matches, it returns null rather than an empty list.
        @JvmStatic fun filterMatching(provider: WallpaperFlowProvider, wallpaperSet: WallpaperSet, list: List<WallpaperRemixParallax>): ArrayList<WallpaperRemixParallax>? {
            val items = wallpaperSet.remixIds
            val arrayList = ArrayList<WallpaperRemixParallax>()
            for (item in items) {
                var wallpaperRemixParallax: WallpaperRemixParallax? = null
                for (wallpaperRemixParallax2 in list) {
                    if (item == wallpaperRemixParallax2.id) {
                        wallpaperRemixParallax = wallpaperRemixParallax2
                        break
                    }
                }
                if (wallpaperRemixParallax != null) {
                    arrayList.add(wallpaperRemixParallax)
                }
            }
            return if (arrayList.isEmpty()) null else arrayList
        }
    }

    /** The remixes of the source's item list (the preview flow): the licence repository's packs. */
    override val packs: Flow<*>
        get() = previewLazy.value as Flow<*>

    /** The source's remix list: the licence repository's coupons. */
    override val coupons: Flow<*>
        get() = source.contentFlow()
}

/*
 * Builds the wallpaper screen's content for one remix from pieces that arrive independently. load
 * collects the wallpaper store for the remix id with a WallpaperEmitter, which stores each piece
 * in shared Ref holders and calls buildWallpaperState whenever one of them changes.
 * buildWallpaperState reads the holders, combines them into a WallpaperContentResult and sends it
 * to the producer scope; nothing is sent while the wallpaper is missing or its collection is still
 * unknown.
 */
package app.flow8

import app.artist2.ArtistPreviewViewState
import app.artist3.ArtistInfo
import app.collection.CollectionState
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperRemixParallax
import app.model.Categories
import app.model.Category
import app.model.Node2
import app.wallpaper6.WallpaperState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class WallpaperDetailsLoader(
    private val repository: ArtistRepository,
    private val remixId: RemixId,
) {
    suspend fun load(scope: ProducerScope<WallpaperContentResult>) {
        // These holders are shared rather than copied: the emitter and every observer it launches
        // write into them, and each build reads their latest values.
        val wallpaperRef = Ref.ObjectRef<WallpaperRemixParallax?>()
        val artistInfoRef = Ref.ObjectRef<ArtistInfo?>()
        val previewStateRef = Ref.ObjectRef<ArtistPreviewViewState?>()
        val nodeRef = Ref.ObjectRef<Node2?>()
        val currentRemixRef = Ref.ObjectRef<List<Category>?>()
        // Suspends for as long as the store flow emits; the emitter's downstream collector ignores
        // the job it is handed.
        repository.wallpaperStore.observe(remixId).collect(
            WallpaperEmitter(
                FlowCollector { },
                wallpaperRef,
                repository,
                scope,
                artistInfoRef,
                previewStateRef,
                nodeRef,
                currentRemixRef,
                remixId
            )
        )
    }

    companion object {
        suspend fun buildWallpaperState(
            wallpaperLoading: Boolean,
            wallpaperRef: Ref.ObjectRef<WallpaperRemixParallax?>,
            artistInfoRef: Ref.ObjectRef<ArtistInfo?>,
            previewStateRef: Ref.ObjectRef<ArtistPreviewViewState?>,
            nodeRef: Ref.ObjectRef<Node2?>,
            currentRemixRef: Ref.ObjectRef<List<Category>?>,
            scope: ProducerScope<WallpaperContentResult>,
            remixId: RemixId,
            wallpaperNotFound: Boolean,
        ): WallpaperContentResult? {
            var result: WallpaperContentResult? = null
            // Returns null without sending when wallpaperLoading is false, unless
            // wallpaperNotFound is true, in which case it goes on with whatever the holders
            // contain.
            if (!wallpaperLoading) {
                if (wallpaperNotFound) {
                    Unit
                } else {
                    return null
                }
            }
            val wallpaper = wallpaperRef.element
            val artistInfo = artistInfoRef.element
            val wallpaperState = previewStateRef.element
            val wallpaperNode = nodeRef.element
            val currentRemixNode = currentRemixRef.element
            if (wallpaper != null) {
                val artist = artistInfo?.artist
                val following = artistInfo?.following
                val collections = artistInfo?.collections
                var folder: CollectionState? = null
                // The folder is the first collection whose wallpapers contain this wallpaper; with
                // no artist info it stays null.
                if (collections != null) {
                    folder = collections.firstOrNull {
                        it.wallpapers.contains(wallpaper)
                    }
                }
                // Keeps every collection except the found folder; when there is no folder, each id
                // is compared with null.
                val otherCollections = collections?.filter {
                    it.id != folder?.id
                }
                // Node category keys are mapped to known categories; keys with no match in
                // Categories.all are dropped.
                val categories = wallpaperNode?.categories
                    ?.map { it.key }
                    ?.mapNotNull { categoriesByKey(it) }
                val colorShade = wallpaper.topColorShade
                // The bar is opaque when the wallpaper has no top shade or has a neutral or dark
                // one; any other shade gives false.
                val opaqueBottomBar = colorShade == null
                        || colorShade == TopColorShade.Neutral
                        || colorShade == TopColorShade.Dark
                // A wallpaper that belongs to a collection only yields a result once its collection is known.
                if (!wallpaper.isInCollection() || folder != null) {
                    result = WallpaperContentResult(
                        WallpaperState(
                            wallpaper,
                            wallpaperState
                        ),
                        artist,
                        following,
                        folder,
                        otherCollections,
                        currentRemixNode,
                        wallpaperNode,
                        categories,
                        opaqueBottomBar
                    )
                }
            }
            // Only a built result is sent, so each call sends at most one value, and a null result
            // sends nothing.
            if (result != null && wallpaper != null) {
                // Throws unless the wallpaper skips the check, is not in a collection, or its
                // collection was found.
                if (!(wallpaper.skipsCollectionCheck ||
                            !wallpaper.isInCollection() ||
                                    result.collectionState != null)
                ) {
                    throw IllegalArgumentException(
                        "Wallpaper is in a collection, but collection is not found, remixId: $remixId, ${wallpaper.isInCollection()}"
                    )
                }
                scope.send(result)
            }
            return result
        }

        /**
         * Searches Categories.all in order and returns the first category with the same key, or
         * null when none matches.
         */
        private fun categoriesByKey(key: String): Category? {
            for (element in Categories.all) {
                if (element.key == key) {
                    return element
                }
            }
            return null
        }
    }
}

/*
 * Handles each wallpaper item from the store by restarting the observers that feed the wallpaper
 * screen. For a non-null item it cancels the previous observers, stores the converted wallpaper
 * and launches four collectors in the producer scope: artist info, preview state, wallpaper node
 * and current remix. Each collector writes its value into a shared Ref holder and asks
 * WallpaperDetailsLoader to build and send a result from all the holders. The downstream collector
 * receives the current-remix collector's job, or null for a null item.
 */
package app.flow8

import app.artist2.ArtistPreviewViewState
import app.artist3.ArtistInfo
import app.content.id.RemixId
import app.content.id.WallpaperItem
import app.content.id.WallpaperRemixParallax
import app.model.Category
import app.model.Node2
import app.remix.toWallpaperRemix
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WallpaperEmitter(
    private val downstream: FlowCollector<Job?>,
    private val wallpaperRef: Ref.ObjectRef<WallpaperRemixParallax?>,
    private val repository: ArtistRepository,
    private val scope: ProducerScope<WallpaperContentResult>,
    private val artistInfoRef: Ref.ObjectRef<ArtistInfo?>,
    private val previewStateRef: Ref.ObjectRef<ArtistPreviewViewState?>,
    private val nodeRef: Ref.ObjectRef<Node2?>,
    private val currentRemixRef: Ref.ObjectRef<List<Category>?>,
    private val remixId: RemixId,
) : FlowCollector<WallpaperItem?> {
    /**
     * Jobs launched for the latest item; the list is cleared on each non-null item, so at most
     * four are tracked at a time.
     */
    private val observerJobs = mutableListOf<Job>()

    override suspend fun emit(value: WallpaperItem?) {
        var lastJob: Job? = null
        // A null item leaves the running observers and the holders unchanged.
        if (value != null) {
            // Cancelling first stops observers of an earlier wallpaper from overwriting the
            // holders after the new wallpaper is stored; values they already wrote stay until a
            // new value arrives.
            observerJobs.forEach { it.cancel() }
            observerJobs.clear()
            val wallpaper = value.toWallpaperRemix()
            wallpaperRef.element = wallpaper
            val folderId = wallpaper.folderId
            // Artist info is observed by the wallpaper's folder id, while the other three
            // observers use the remix id.
            val overrides = repository.observeArtist(folderId, false, true)
            observerJobs += scope.launch {
                overrides.collect { artistInfo ->
                    artistInfoRef.element = artistInfo
                    WallpaperDetailsLoader.buildWallpaperState(
                        true, wallpaperRef, artistInfoRef, previewStateRef, nodeRef, currentRemixRef,
                        scope, remixId, false
                    )
                }
            }
            observerJobs += scope.launch {
                repository.observePreviewState(remixId).collect { previewState ->
                    previewStateRef.element = previewState
                    WallpaperDetailsLoader.buildWallpaperState(
                        true, wallpaperRef, artistInfoRef, previewStateRef, nodeRef, currentRemixRef,
                        scope, remixId, false
                    )
                }
            }
            observerJobs += scope.launch {
                repository.observeWallpaperNode(remixId).collect { node ->
                    nodeRef.element = node
                    WallpaperDetailsLoader.buildWallpaperState(
                        true, wallpaperRef, artistInfoRef, previewStateRef, nodeRef, currentRemixRef,
                        scope, remixId, false
                    )
                }
            }
            lastJob = scope.launch {
                repository.observeCurrentRemix(remixId).collect { currentRemix ->
                    currentRemixRef.element = currentRemix
                    WallpaperDetailsLoader.buildWallpaperState(
                        true, wallpaperRef, artistInfoRef, previewStateRef, nodeRef, currentRemixRef,
                        scope, remixId, false
                    )
                }
            }
            observerJobs += lastJob
        }
        downstream.emit(lastJob)
    }
}

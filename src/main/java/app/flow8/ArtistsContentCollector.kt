package app.flow8

import app.artist3.Artist
import app.artist3.WallpaperSource
import kotlin.jvm.internal.Ref.ObjectRef
import purchase.CustomerInfoValue

class ArtistsContentCollector(
    private val scope: CustomerInfoValue,
    private val artistsRef: ObjectRef<List<Artist>?>,
    private val wallpapersRef: ObjectRef<Any?>,
    private val source: WallpaperSource,
    private val highlightsRef: ObjectRef<Any?>
) {
    suspend fun collect(artists: List<Artist>) {
        // Store the artists first: updateContent is handed artistsRef and can then read the new
        // list through it.
        artistsRef.element = artists
        WallpaperContentCollector.updateContent(wallpapersRef, source, highlightsRef, artistsRef, scope)
    }
}

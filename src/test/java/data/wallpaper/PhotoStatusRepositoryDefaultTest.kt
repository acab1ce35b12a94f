package data.wallpaper

import app.content.id.RemixId
import app.content.id.WallpaperId
import app.permission.Notifier
import app.systemphoto.SystemPhotoStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stored statuses seed the wallpapers' flows when the repository starts, and later ones update them; a published one is stored. */
class PhotoStatusRepositoryDefaultTest {
    @Test
    fun storedStatusesSeedTheFlowsAndPublishedOnesAreStored() {
        val sink = InMemoryStatusCache()
        sink.update(WallpaperSystemPhotoStatusCacheEntry(WallpaperId("a"), SystemPhotoStatus.NotInPhotoLibrary))
        val repository = PhotoStatusRepositoryDefault(object : Notifier {}, sink, CoroutineScope(Dispatchers.Unconfined))

        // The stored status wins over the initial value the caller offers.
        assertEquals(SystemPhotoStatus.NotInPhotoLibrary, repository.getOrCreate(RemixId("a"), SystemPhotoStatus.NotAuthorizedToCheck).value)

        repository.publish(RemixId("b"), SystemPhotoStatus.NotAuthorizedToCheck)
        assertEquals(SystemPhotoStatus.NotAuthorizedToCheck, repository.getOrCreate(RemixId("b"), SystemPhotoStatus.NotInPhotoLibrary).value)
        assertEquals(
            listOf(WallpaperId("a") to SystemPhotoStatus.NotInPhotoLibrary, WallpaperId("b") to SystemPhotoStatus.NotAuthorizedToCheck),
            sink.entries.value.map { it.id to it.status },
        )

        // A status stored later (as the gallery saver stores a saved photo's) reaches the wallpaper's flow.
        sink.update(WallpaperSystemPhotoStatusCacheEntry(WallpaperId("a"), SystemPhotoStatus.NotAuthorizedToCheck))
        assertEquals(SystemPhotoStatus.NotAuthorizedToCheck, repository.getOrCreate(RemixId("a"), SystemPhotoStatus.NotInPhotoLibrary).value)
    }
}

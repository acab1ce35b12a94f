/*
 * Checks that the wallpaper status controller looks up the selected wallpaper's saved photo in
 * MediaStore only while the visibility flow is true, and that the answer is written through the
 * store into persisted settings. A second test checks how the persistent cache treats unchanged
 * and replaced entries. Data moves from the controller's selectedId and the visibility flow to
 * SystemPhotoStatusChecker, which queries the media content provider. The result then goes to
 * PhotoStatusStoreImpl, then PersistentStatusCache, then the StatusCacheStorage settings flow. A
 * new cache over the same storage reads that flow back. All work runs on an Unconfined scope, so
 * each value change has taken effect before the next assertion.
 */
package data.wallpaper

import action.system.photo.SystemPhotoId
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui3.ActivityLifecycleObserver
import app.content.id.WallpaperId
import app.lifecycle.VisibilityTracker
import app.permission.AndroidPermissionManager
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import app.systemphoto.SystemPhotoStatusChecker
import app.systemphoto.SystemPhotoStatusCheckerTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The selected wallpaper's saved photo is looked up again while visible, and the answer is stored. */
@RunWith(RobolectricTestRunner::class)
class WallpaperStatusControllerTest {
    /**
     * Main-thread scope handed to the permission manager; it is cancelled after each test.
     */
    private val main = MainScope()
    /**
     * Unconfined starts coroutines in the calling thread, so collectors react inside the
     * assignment that triggers them and assertions can follow at once.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val a = WallpaperId("a")
    private val b = WallpaperId("b")

    /**
     * Cancels both scopes so collectors started by caches and the controller do not outlive the
     * test.
     */
    @After
    fun tearDown() {
        main.cancel()
        scope.cancel()
    }

    /**
     * Builds storage whose settings flow starts null and seeds it through a throwaway cache, so
     * the entries are already serialized into the settings when later caches are built over the
     * same storage.
     */
    private fun storage(vararg entries: WallpaperSystemPhotoStatusCacheEntry) =
        StatusCacheStorage(StatusCacheStorage.Settings(MutableStateFlow(null))).also { s ->
            val cache = PersistentStatusCache(s, scope)
            entries.forEach { cache.update(it) }
        }

    @Test
    fun rechecksTheSelectedWallpaperOnlyWhileVisible() {
        // MediaStore holds image 7 only; "a" was saved as image 7, "b" as image 8.
        Robolectric.setupContentProvider(SystemPhotoStatusCheckerTest.Images::class.java, "media")
        // The checker needs this permission manager, so it is built first.
        val permissions = AndroidPermissionManager(ApplicationProvider.getApplicationContext<Application>(), ActivityLifecycleObserver(), main, main)
        // Runs whatever is pending on the main looper before the checker is used.
        shadowOf(Looper.getMainLooper()).idle()
        // Image 7 exists in the provider and image 8 does not, so only b's stored status is out of
        // date.
        val stored = storage(
            WallpaperSystemPhotoStatusCacheEntry(a, ExistsInPhotoLibrary(SystemPhotoId("7"))),
            WallpaperSystemPhotoStatusCacheEntry(b, ExistsInPhotoLibrary(SystemPhotoId("8"))),
        )
        // The store gets its own cache over the seeded storage, so it starts from the two seeded
        // entries.
        val store = PhotoStatusStoreImpl(PersistentStatusCache(stored, scope), scope)
        // Starts hidden, so selecting a wallpaper alone must not trigger a lookup.
        val visible = MutableStateFlow(false)
        val controller = WallpaperStatusController(
            SystemPhotoStatusChecker(ApplicationProvider.getApplicationContext(), permissions),
            store,
            object : VisibilityTracker { override fun isVisible() = visible },
            scope,
        )

        // While hidden, b keeps its seeded status of image 8 even though that image is gone.
        controller.selectedId.value = b
        assertEquals(ExistsInPhotoLibrary(SystemPhotoId("8")), store.getStatus(b))
        // Turning visible triggers a lookup of the selected b; image 8 is missing, so b becomes
        // NotInPhotoLibrary.
        visible.value = true
        assertSame(SystemPhotoStatus.NotInPhotoLibrary, store.getStatus(b))
        // With the controller already visible, selecting a looks it up at once; image 7 is found,
        // so the status stays the same.
        controller.selectedId.value = a
        assertEquals(ExistsInPhotoLibrary(SystemPhotoId("7")), store.getStatus(a))

        // The new status reached the stored settings and reads back from a fresh cache.
        val reread = PersistentStatusCache(stored, scope).entries.value
        assertEquals(listOf(a, b), reread.map { it.id })
        assertSame(SystemPhotoStatus.NotInPhotoLibrary, reread.last().status)
    }

    @Test
    fun persistentCacheSkipsAnUnchangedEntryAndMovesAReplacedOneLast() {
        val stored = storage(
            WallpaperSystemPhotoStatusCacheEntry(a, SystemPhotoStatus.NotAuthorizedToCheck),
            WallpaperSystemPhotoStatusCacheEntry(b, SystemPhotoStatus.NotInPhotoLibrary),
        )
        // Keeps the serialized settings value so the next check can compare by identity.
        val json = stored.settings.photoStatusCache.value
        val cache = PersistentStatusCache(stored, scope)
        // Same id with the same status: an unchanged entry.
        cache.update(WallpaperSystemPhotoStatusCacheEntry(b, SystemPhotoStatus.NotInPhotoLibrary))
        // The very same object is still stored, which shows nothing was rewritten.
        assertSame(json, stored.settings.photoStatusCache.value)

        // Gives a a new status, so its entry is replaced.
        cache.update(WallpaperSystemPhotoStatusCacheEntry(a, SystemPhotoStatus.NotInPhotoLibrary))
        // The replaced entry moves behind b, so the order goes from a, b to b, a.
        assertEquals(listOf(b, a), cache.entries.value.map { it.id })
        assertEquals(2, cache.entries.value.count { it.status == SystemPhotoStatus.NotInPhotoLibrary })
    }
}

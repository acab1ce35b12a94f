/*
 * Checks that the view model's download-all action schedules a single download job for every
 * wallpaper of the loaded collection. The artist repository comes from ArtistRepositoryTest. Its
 * private store is swapped by reflection for one that delegates everything except collectionState,
 * which returns the fixed two-wallpaper collection. Most other dependencies are unused, and
 * WorkManager runs on a synchronous executor.
 */
package app.collection.viewstate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui3.ActivityLifecycleObserver
import app.artist3.ArtistSummary
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.flow8.ArtistRepository
import app.flow8.ArtistRepositoryTest
import app.flow8.remix
import app.permission.AndroidPermissionManager
import app.wallpaper.download.WallpaperDownloadScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import telmeto.wallpaper.download.DownloadWallpaperWorker
import testing.QuietScreenPresenter
import testing.unused

@RunWith(RobolectricTestRunner::class)
class CollectionViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun downloadAllSavesTheLoadedCollectionsWallpapersAsOneDownload() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val id = CollectionId("c1")
        val collection = CollectionState(id, "", listOf(remix("w1"), remix("w2")), ArtistSummary(ArtistId("a")), null, "C", null, false, null)
        // Unconfined runs launched work at once on the calling thread, so no extra dispatching is
        // needed.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The repository of ArtistRepositoryTest, whose store holds this collection.
        val repository = ArtistRepositoryTest().repository(scope)
        // The field is private, so it is made accessible before being read and replaced.
        val store = ArtistRepository::class.java.getDeclaredField("artistStore").apply { isAccessible = true }
        val held = store.get(repository) as app.artist3.ArtistStore
        store.set(repository, object : app.artist3.ArtistStore by held {
            override fun collectionState(id: CollectionId): Flow<CollectionState?> = flowOf(collection)
        })
        // A real permission manager, built on the same unconfined scope.
        val permissions = AndroidPermissionManager(application, ActivityLifecycleObserver(), scope, scope)
        val viewModel = CollectionViewModel(
            id, null, repository, unused(), unused(), WallpaperDownloadScheduler(application), unused(), unused(), unused(),
            unused(), unused(), permissions, QuietScreenPresenter(), unused(), unused(), unused(),
        )

        viewModel.downloadAll()
        // Runs work the view model posted to the main looper, so the download is scheduled before
        // WorkManager is queried.
        ShadowLooper.idleMainLooper()

        val infos = WorkManager.getInstance(application).getWorkInfosByTag(DownloadWallpaperWorker::class.java.name).get()
        // One job holds both w1 and w2.
        assertEquals(1, infos.size)
    }
}

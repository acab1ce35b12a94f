package app.wallpaper.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telmeto.wallpaper.download.DownloadWallpaperWorker
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloadSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() { WorkManagerImpl.setDelegate(null) }

    private fun remix(name: String) = WallpaperRemixParallax(
        RemixId(name), "Remix", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        listOf(name), false, true,
    )

    @Test
    fun aListBecomesOneNetworkBoundDownloadAndAnEmptyListNone() {
        val executor = Executors.newSingleThreadExecutor()
        // WorkManager's in-memory test instance (its factory is internal to the library).
        val create = Class.forName("androidx.work.impl.WorkManagerImplExtKt")
            .getMethod("createTestWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java)
        val config = Configuration.Builder().setExecutor(executor).build()
        WorkManagerImpl.setDelegate(create.invoke(null, context, config, WorkManagerTaskExecutor(executor)) as WorkManagerImpl)
        val scheduler = WallpaperDownloadScheduler(context)
        scheduler.enqueueDownloads(emptyList())
        scheduler.enqueueDownloads(listOf(remix("a"), remix("b")))

        val infos = WorkManager.getInstance(context).getWorkInfosByTag(DownloadWallpaperWorker::class.java.name).get()
        assertEquals(1, infos.size)
        assertEquals(NetworkType.CONNECTED, infos.single().constraints.requiredNetworkType)
    }
}

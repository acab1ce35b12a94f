/*
 * Runs the app's own wiring end to end for setting a wallpaper. A PNG is served from a local HTTP
 * server over a temporary folder and downloaded through the app's ContextHolder. It is then
 * written into the bitmap cache and applied through the WallpaperViewModel taken from Koin.
 * RecordingWallpaperManager keeps the bitmap set for each wallpaper flag, and the assertions read
 * those bitmaps.
 */
package app.wallpaper3

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import app.download.ContextHolder
import app.image.ImageSize
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper6.FullResolution
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import testing.RecordingWallpaperManager
import testing.settle
import testing.testWallpaper
import testing.stopApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class WallpaperApplyTest {
    private val data = java.nio.file.Files.createTempDirectory("media").toFile()
    /**
     * Port 0 lets the server take a free port, and server.url() gives the address it got.
     */
    private val server = LocalServer(0, data.toPath()).start()

    @After
    fun tearDown() {
        server.stop()
        data.deleteRecursively()
        stopApp()
        // The recording is shared across tests, so it is emptied to keep one test's wallpapers out
        // of the next.
        RecordingWallpaperManager.set.clear()
    }

    /**
     * A wallpaper's file downloaded from the server and stored for its size is, for the app's bound
     * view model, a stored file; setting the wallpaper in that size makes it the system wallpaper.
     */
    @Test
    fun settingAStoredWallpaperMakesItTheSystemWallpaper() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val wallpaper = testWallpaper(ImageSize(8, 4))
        File(data, "media.example").mkdirs()
        // An 8 by 4 all-red PNG at the path the download URL names, matching the wallpaper's 8 by
        // 4 size.
        File(data, "media.example/7.png").outputStream().use {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val downloaded = runBlocking { koin.get<ContextHolder>().download(server.url() + "/media.example/7.png") {} }
        // Stores the downloaded data under the wallpaper's id at full resolution; the view model's
        // file store must then report it as present.
        koin.get<WallpaperBitmapCache>().write(wallpaper.id, FullResolution.INSTANCE, downloaded.dataHandle)
        val viewModel = koin.get<WallpaperViewModel>()

        assertTrue(viewModel.fileStore.exists(wallpaper.id, FullResolution.INSTANCE))
        viewModel.setWallpaper(wallpaper, FullResolution.INSTANCE)

        val system = RecordingWallpaperManager.set
        // Waits until the system flag has a bitmap before reading its pixel.
        settle { system[WallpaperManager.FLAG_SYSTEM] != null }
        assertEquals(Color.RED, system.getValue(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0))
        // The lock screen is set as well, with the image's width of 8.
        assertEquals(8, system.getValue(WallpaperManager.FLAG_LOCK).width)
    }
}

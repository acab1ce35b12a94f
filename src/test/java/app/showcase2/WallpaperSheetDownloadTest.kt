/*
 * Serves two blue images from the `ServedApp` data folder and buys the wallpaper, then opens its
 * sheet over the main activity. The full-size button downloads the image and then opens the saved
 * image through a view intent, which must point at the photo library. The standard-size button
 * downloads and then sets the system wallpaper, which is caught by `RecordingWallpaperManager` and
 * checked to be blue.
 */
package app.showcase2

import android.app.WallpaperManager
import android.content.Intent
import android.provider.MediaStore
import org.robolectric.Shadows
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.content.id.RemixId
import app.remix.RemixFeedSource
import app.resolution.Network2
import billing.StorePurchases
import licenseflow.LicenseFlowSource
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.RecordingWallpaperManager
import testing.ServedApp
import testing.openShowcase
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class WallpaperSheetDownloadTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The served app is closed in `tearDown`.
     */
    private val app = ServedApp()

    @After
    fun tearDown() {
        app.close()
        // The recorded wallpapers are cleared, since the map outlives a single test.
        RecordingWallpaperManager.set.clear()
    }

    /** The sheet of the served wallpaper w~1001, opened over the main window once the media map is ready. */
    private fun openSheet(): Network2 {
        val koin = app.start(window = false)
        val feed = runBlocking { withTimeout(10_000) { koin.get<RemixFeedSource>().updates.first { !it?.remixes.isNullOrEmpty() } } }!!
        val showcase = openShowcase(koin, feed.remixes.first { it.id == RemixId("w~1001") })
        // `secondaryCallback(0)` selects the page. Waiting for idle lets the selection settle
        // before `bottomSheetAction` runs.
        compose.runOnUiThread { showcase.secondaryCallback(0) }
        compose.waitForIdle()
        compose.runOnUiThread { showcase.bottomSheetAction(null) }
        // The returned `Network2` is used by the test to look up the sheet's button labels.
        return koin.get()
    }

    /**
     * With the media map ready, the full size of a bought wallpaper tapped in the sheet downloads from the
     * map's url on the local server into the photo library; its finished button then opens the saved image
     * in the gallery app. The standard size downloaded the same way is set as the system wallpaper.
     */
    @Test
    fun aSizeTappedInTheSheetIsDownloadedAndApplied() {
        // Both media ids get a file under a folder named for the image host, for the local server
        // to serve. The data is PNG even though the name ends in `.jpg`.
        File(app.data, "img.example").mkdirs()
        for (media in listOf(1491149001, 1491149002)) File(app.data, "img.example/$media.jpg").outputStream().use {
            // A 9 × 16 image filled with blue makes any pixel of the applied wallpaper a valid
            // colour check.
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        (GlobalContext.get().get<LicenseFlowSource>() as StorePurchases).buy(RemixId("w~1001"))
        val strings = openSheet()

        compose.onNodeWithText(strings.getString("downloadFullRes")).performClick()
        // The button changes to its open-in-photos label once the download finishes. The wait
        // allows ten seconds for that.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(strings.getString("openInPhotosFullRes")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(strings.getString("openInPhotosFullRes")).performClick()
        // `nextStartedActivity` returns the intent started by the click.
        val gallery = Shadows.shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, gallery.action)
        // Dropping the last path segment of the intent's uri must leave the external images
        // content uri. For example, `…/images/media/42` becomes `…/images/media`, showing the uri
        // points at one item in the photo library.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.data!!.buildUpon().path(gallery.data!!.path!!.substringBeforeLast('/')).build())

        compose.onNodeWithText(strings.getString("downloadHd")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(strings.getString("setWallpaperHd")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(strings.getString("setWallpaperHd")).performClick()
        val system = RecordingWallpaperManager.set
        // The wallpaper is applied asynchronously. The wait lasts until the recording manager
        // holds a bitmap under the system flag.
        compose.waitUntil(10_000) { system[WallpaperManager.FLAG_SYSTEM] != null }
        // Pixel (0, 0) must be the blue written into the served file.
        assertEquals(Color.BLUE, system.getValue(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0))
    }
}

package telmeto.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Xml
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.FolderRoute
import app.navigation.NavRoute
import app.navigation.WallpaperRoute
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import kotlinx.coroutines.test.StandardTestDispatcher
import telmeto.application.MainApplication
import testing.ServedApp

/** The main window's entries the manifest declares: its links, its launcher shortcuts, the wallpaper permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainActivityEntriesTest {
    // Effects run on a queued test dispatcher, as the app's run on the main thread: the deep-link binder
    // navigates from its background dispatcher, and an unconfined one would run the navigation there.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val app = ServedApp()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = app.close()

    /** Starts the main window with [intent]; the navigator's current screen once [text] is drawn. */
    private fun open(koin: Koin, intent: Intent, text: String): NavRoute? =
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            ((koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl).screens.value.last()
        }

    /** A served wallpaper's link (its slug), resolved by the system to the main window, opens its showcase. */
    @Test
    fun aLinksExampleLinkOpensTheLinkedWallpapersShowcase() {
        val koin = app.start(window = false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/w~1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = context.packageManager.queryIntentActivities(link, 0).single().activityInfo

        assertEquals(MainActivity::class.java.name, handler.name)
        assertEquals(WallpaperRoute, open(koin, link.setClassName(context, handler.name), "Dawn"))
    }

    /** The static shortcuts' intents, as the main window's launcher entry declares them (its shortcuts meta-data). */
    private fun shortcuts(): Map<String?, Intent> {
        val info = context.packageManager.getActivityInfo(ComponentName(context, MainActivity::class.java), PackageManager.GET_META_DATA)
        val parser = context.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        val intents = mutableListOf<Intent>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "intent") {
                intents.add(Intent.parseIntent(context.resources, parser, Xml.asAttributeSet(parser)))
            }
        }
        return intents.associateBy { it.getStringExtra("shortcut_id") }
    }

    /** The just-added shortcut opens its folder ("Stars" is only in that one). */
    @Test
    fun theJustAddedShortcutOpensItsFolder() {
        val koin = app.start(window = false)

        assertEquals(FolderRoute.FOLDER, open(koin, shortcuts().getValue("shortcut_folder_just_added"), "Stars"))
    }

    /** The featured shortcut opens the featured folder ("Forest" is only in that one). */
    @Test
    fun theFeaturedShortcutOpensItsFolder() {
        val koin = app.start(window = false)

        assertEquals(FolderRoute.FOLDER, open(koin, shortcuts().getValue("shortcut_folder_as_seen_on_featured"), "Forest"))
    }

    @Test
    fun theManifestAsksForTheWallpaperPermission() {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)

        assertTrue(android.Manifest.permission.SET_WALLPAPER in info.requestedPermissions!!)
    }
}

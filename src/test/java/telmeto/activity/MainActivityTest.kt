/*
 * Starts MainActivity through Robolectric's activity controller under MainApplication, then checks
 * what the activity wires up. The checks cover its lifecycle reaching RESUMED, the concrete types
 * behind its lazily bound members, the picker round trip into the image loader, the sign-in
 * launch, the app-open ad request and the first screen's texts. The companion starts one local
 * server for the whole class and points the app's hosts at it before any test, and stops it after
 * the last. tearDown clears Koin after each test, so every activity starts over a new Koin
 * context. Several tests cast `.value` members to concrete classes, so they fail if those bindings
 * change.
 */
package telmeto.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.auth.AccountProviderMethod
import app.auth.AnalyticsTracker
import app.emit.SuccessResult
import app.emit.UriImageLoader
import app.screen.AppNavigator
import app.signin.SignInHandler
import app.ui3.ActivityLifecycleObserver
import app.ads.AdError
import app.ads.AdErrorCode
import dashboard.PresentationListener
import dashboard.PresentationManager
import dashboard.PresentationMode
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.ref.Reference
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.settle
import testing.LocalServices
import testing.stopApp
import theme.ThemeState

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class MainActivityTest {
    /** The start runs with the stand-in server (stubs/data) answering the app's hosts. */
    companion object {
        /**
         * Set once in startServer before any test runs; all tests in the class share it.
         */
        private lateinit var services: LocalServices

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Making LocalServices starts its server; serve then sets the system property that
            // points the app's hosts at it.
            services = LocalServices().also { it.serve() }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clears the services property before stopping the server.
            services.stop()
        }
    }

    @After
    fun tearDown() {
        stopApp()
    }

    /** The start: prints the texts on the main window's first screen and saves it as target/screenshots/main-activity.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startShowsTheFirstScreenPrintsItsTextsAndSavesAScreenshot() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView
        val texts = mutableListOf<String>()
        // settle drains the main looper up to 200 times, 10 ms apart, until the walk finds some
        // text. The list is cleared on each attempt so that earlier passes leave no duplicates.
        // The `!!` fails if no compose root is in the view tree yet.
        settle { texts.clear(); texts(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode, texts); texts.isNotEmpty() }
        println("TEXTS ON SCREEN: $texts")

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/main-activity.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${file.absolutePath}")
        // The walk is pre-order over the unmerged tree, so both the exact texts and their order
        // must match.
        assertEquals(listOf("Welcome to Panels", "Continue"), texts)
    }

    /**
     * A depth-first search over the view tree: each view is checked before its children, and the
     * children in index order. The first RootForTest found is returned, or null when the subtree
     * has none.
     */
    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        // Text holds a list of strings, and each one is appended before the node's children are
        // visited.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { texts(it, out) }
    }

    @Test
    fun startsThroughItsDependenciesToResumed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The observer must hold this same activity, which shows the activity was handed to it
        // during start.
        val observer = activity.lifecycleRegistry.value as ActivityLifecycleObserver
        assertSame(activity, observer.activity?.activity)
        // The fence keeps lifecycleOwner strongly reachable up to this point, so it cannot be
        // collected while the observer is being checked.
        Reference.reachabilityFence(activity.lifecycleOwner)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aPickRequestOpensThePickerAndItsResultReachesTheLoader() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val loader = activity.wallpaperRepository.value as UriImageLoader
        val uri = Uri.parse("content://test/picked")
        // The shadow content resolver answers the picked URI with a one-byte stream.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(7)))
        val received = mutableListOf<Any?>()
        (loader.pending as MutableMap<Any?, Any?>)[10001] = { r: Any? -> received += r }

        // The callback is put in pending under 10001 before the event. Emitting 10001 then asks
        // the activity to start the picker, and idling lets that run.
        loader.events.emit(10001)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Delivers RESULT_OK, carrying the picked URI, to the picker's request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

        assertEquals(10001, activity.pendingRequestCode)
        // The activity must keep the request code, and the loader must pass the single byte 7 to
        // the callback exactly once.
        assertEquals(listOf(SuccessResult(byteArrayOf(7))), received)
    }

    @Test
    fun googleSignInOpensTheSignInClientsScreenForRequest101() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        (activity.activityResultModel.value as AnalyticsTracker).signIn(AccountProviderMethod.GOOGLE)
        // Idling lets the sign-in request reach the activity and start the sign-in screen.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        // The started screen's component must match the sign-in handler's own intent.
        assertEquals((activity.collectionRepository.value as SignInHandler).signInIntent.component, started.intent.component)
    }

    @Test
    fun startsToResumedOverTheAppsOwnBindingsWithTheBuiltNavigator() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.appComponent.value is AppNavigator)
    }

    @Test
    fun theStartAsksForTheAppOpenAdWhichTheAdsStandInDoesNotFillAndThePresentationEndsOnTheNoFill() {
        // Koin already runs here because Robolectric created MainApplication before the test. The
        // listener is set before the activity starts, so it sees the first error.
        val presentation = org.koin.core.context.GlobalContext.get().get<PresentationManager>()
        val errors = mutableListOf<AdError>()
        presentation.secondaryListener = object : PresentationListener {
            override fun a() {}
            // Only this override records anything: it collects each AdError passed to b.
            override fun b(error: AdError) { errors += error }
            override fun c() {}
            override fun d() {}
            override fun e() {}
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one error must arrive, a NoFill with this message and domain.
        assertEquals(listOf(AdError(AdErrorCode.NoFill, "No fill.", "com.google.android.gms.ads")), errors)
        // After the no-fill, the presentation mode is back at NotSet.
        assertEquals(PresentationMode.NotSet, presentation.mode.value)
    }

    @Test
    fun startsToResumedWithTheAppsOwnThemeState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The activity's member must be the very ThemeState single that Koin holds.
        assertSame(org.koin.core.context.GlobalContext.get().get<ThemeState>(), activity.navigationState.value)
    }
}

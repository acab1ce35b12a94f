/*
 * Builds a Session over a resumed Robolectric activity, a window source fixed at 100 by 100, a
 * SyncEngine cache, a ChannelHolder and a shared SessionState, then checks how it reacts.
 * Endpoints written to the cache as JSON become its state, and their content URL becomes its page.
 * A session message that arrives with nothing cached leaves an element on the channel. Both tests
 * cancel the unconfined scope when they finish.
 */
package app.remote.session

import action.image.bucket.StateFlows
import android.app.Activity
import app.activity.CurrentActivityProvider
import app.device.DeviceEnvironment
import app.device.DeviceInfo
import app.flow.session.ChannelHolder
import app.ui.windowing.WindowFrame
import app.ui.windowing.WindowInsets2
import app.ui.windowing.WindowSize
import app.ui.windowing.WindowStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.SyncEngine

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val activities = CurrentActivityProvider()
    /**
     * The activity is built and set up with the test instance, so one activity serves the whole
     * test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val channel = ChannelHolder()
    private val sessionState = app.flow.session.SessionState(null, scope)
    private val cache = SyncEngine()

    private fun session(): Session {
        // Reporting the activity as resumed makes it the provider's current activity before
        // DeviceEnvironment is built over the provider.
        activities.onActivityResumed(activity)
        val env = DeviceEnvironment(RuntimeEnvironment.getApplication(), activities)
        val window = object : WindowStateSource {
            override fun getVisibleState() = MutableStateFlow(true)
            override fun getFrameState() = MutableStateFlow(WindowFrame(WindowInsets2.DEFAULT, WindowSize(0f, 0f, 100, 100)))
        }
        val store = StateFlows(window, DeviceInfo("oem", "model", null, "android", "15"), env, scope)
        return Session(SessionState(store), SessionRegistry(null, null, source.ResourceProviderImpl()), channel, sessionState, cache, scope)
    }

    @Test
    fun cachedEndpointsBecomeTheSessionStateAndItsPageUrl() {
        val session = session()
        val endpoints = RemoteEndpoints("https://content.example", "https://search.example", RemoteEndpointMediaMap("media-v2", listOf("a"), listOf("s")))
        // The cache is written in the same serialized form the session decodes; on the unconfined
        // scope the session's state updates before the next line runs.
        cache.flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)

        assertEquals(endpoints, session.stateFlow.value)
        // pageFlow's value is itself a flow, and its first element is the content URL.
        assertEquals("https://content.example", runBlocking { (session.pageFlow.value as Flow<*>).first() })
        scope.cancel()
        // Keeps the activity reachable until the test's end, whatever the provider keeps of it.
        java.lang.ref.Reference.reachabilityFence(activity)
    }

    /** With no application started the app's endpoints file can't be read: an error, nothing cached for the config. */
    @Test
    fun aSessionMessageWithNothingCachedAsksForARefresh() {
        session()
        // tryEmit hands the message to the session's collector without suspending.
        sessionState.thirdUpdates.tryEmit("update")

        // tryReceive succeeds only if an element is already waiting, so this checks that the
        // session sent something in response to the message.
        assertTrue(channel.channel.tryReceive().isSuccess)
        scope.cancel()
        java.lang.ref.Reference.reachabilityFence(activity)
    }
}

/*
 * Tests the settings view model's readiness state, its refresh handling and its start-up check.
 * Each test builds the model over test-controlled flows for the key, endpoints, user content,
 * media map and settings tree, and over a connectivity monitor forced to Connected. It also gives
 * the model a session whose six update streams show, through their replay caches, which piece the
 * start-up check asked for. One StandardTestDispatcher scope drives everything, so runCurrent
 * advances the model, and tests that call start cancel the scope at the end.
 */
package app.bucket.flow

import testing.QuietScreenPresenter
import app.adapt.SuspendingStore
import app.auth.Google
import app.model.Tree
import app.network.model.NetworkContent
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import app.reward.error.AppState
import app.reward.error.RemoteDataFetch
import app.timer.ApiClient
import app.di.LazyContextHolder
import android.net.ConnectivityManager
import app.account.AccountSource
import app.flow.session.ChannelHolder
import app.flow.session.NetworkState
import app.flow.session.NetworkStateMonitor
import app.flow.session.SessionState
import app.scope.AppScopes
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    /**
     * A store whose state flow holds a fixed value; the session holder is built from it, so the
     * account argument decides whether a session is present.
     */
    private class Store(held: Any?) : SuspendingStore {
        private val scope = MutableStateFlow(held)
        override fun getScope(): StateFlow<*> = scope
        override suspend fun collect(p0: Google?): Any? = null
        override suspend fun write(p0: Google?): Any? = null
        override suspend fun read(): Any? = null
        override suspend fun update(p0: Google?): Any? = null
        override suspend fun load(): Any? = null
        override fun reset() {}
    }

    private class Presenter : QuietScreenPresenter() {
        val errors = mutableListOf<AppState>()
        override fun showError(appState: AppState) { errors += appState }
    }

    /**
     * Starts blank; a blank key blocks readiness and narrows the start-up check.
     */
    private val key = MutableStateFlow("")
    private val endpoints = MutableStateFlow<Any?>(null)
    private val user = MutableStateFlow<Any?>(null)
    private val media = MutableStateFlow<Any?>(null)
    private val tree = MutableStateFlow<Any?>(null)
    private val presenter = Presenter()
    private val scope = TestScope(StandardTestDispatcher())

    /**
     * An account source that reports not visible, both as a value and as a flow.
     */
    private val hidden = object : AccountSource {
        override val visible = false
        override val isVisible: StateFlow<Boolean> = MutableStateFlow(false)
    }
    /**
     * The status is set by hand rather than read from the Robolectric connectivity service; the
     * offline test overrides it.
     */
    private val monitor = NetworkStateMonitor(
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!, hidden, AppScopes(scope),
    ).apply { status.value = NetworkState.Connected }
    private val session = SessionState(null, scope)
    private val navigator = ChannelHolder()

    /**
     * The same test scope is passed twice, so all work the model launches runs on one dispatcher.
     */
    private fun viewModel(account: Any?) = SettingsViewModel(
        ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())), monitor, null, session,
        SessionStateHolder(Store(account), scope), key, endpoints, user, media, tree,
        navigator, null, presenter, scope, scope,
    )

    /** Which of the session's six update streams (First..Sixth) the start-up check has asked on. */
    private fun asked() = listOf(session.firstUpdates, session.secondUpdates, session.thirdUpdates, session.fourthUpdates, session.fifthUpdates, session.sixthUpdates)
        .map { it.replayCache.isNotEmpty() }

    @Test
    fun stateIsReadyOnlyOnceTheKeyAndTheFourSourcesHoldValues() {
        val model = viewModel(account = null)
        endpoints.value = RemoteEndpoints("content", "search", RemoteEndpointMediaMap("v-1", emptyList(), emptyList()))
        user.value = NetworkContent()
        media.value = emptyMap<String, String>()
        tree.value = Tree()
        scope.runCurrent()
        assertEquals(false, model.state.value)
        // Saving is already enabled while the state is still false for lack of a key.
        assertEquals(true, model.saveEnabled.value)
        key.value = "key"
        scope.runCurrent()
        assertEquals(true, model.state.value)
    }

    @Test
    fun startedModelShowsTheRemoteFetchOnceForRefreshesWithinTheTimeout() {
        val model = viewModel(account = "signed in")
        model.start()
        // Two refreshes sent back to back fall within one timeout, so the presenter shows the
        // remote-fetch error only once.
        model.refreshChannel.trySend(Unit)
        model.refreshChannel.trySend(Unit)
        scope.runCurrent()
        assertEquals(listOf<AppState>(RemoteDataFetch.INSTANCE), presenter.errors)
        scope.cancel()
    }

    @Test
    fun whileTheKeyIsBlankTheStartUpCheckAsksOnlyForTheKey() {
        viewModel(account = null).start()
        scope.runCurrent()
        // Only the second stream is asked on, the one the key request uses.
        assertEquals(listOf(false, true, false, false, false, false), asked())
        scope.cancel()
    }

    @Test
    fun withTheKeyTheStartUpCheckAsksForEachPieceStillMissing() {
        key.value = "key"
        endpoints.value = RemoteEndpoints("content", "search", RemoteEndpointMediaMap("v-1", emptyList(), emptyList()))
        viewModel(account = null).start()
        scope.runCurrent()
        // The content, the media map and the settings tree are missing; the endpoints are not.
        assertEquals(listOf(false, false, false, true, true, true), asked())
        scope.cancel()
    }

    @Test
    fun offlineWithDataMissingTheStartUpCheckSignalsTheNavigatorInstead() {
        // Offline, the check signals the navigator and asks on none of the streams.
        monitor.status.value = NetworkState.Disconnected
        viewModel(account = null).start()
        scope.runCurrent()
        assertTrue(navigator.channel.tryReceive().isSuccess)
        assertEquals(List(6) { false }, asked())
        scope.cancel()
    }
}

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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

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

    private val key = MutableStateFlow("")
    private val endpoints = MutableStateFlow<Any?>(null)
    private val user = MutableStateFlow<Any?>(null)
    private val media = MutableStateFlow<Any?>(null)
    private val tree = MutableStateFlow<Any?>(null)
    private val presenter = Presenter()
    private val scope = TestScope(StandardTestDispatcher())

    private fun viewModel(account: Any?) = SettingsViewModel(
        ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())), null, null, null,
        SessionStateHolder(Store(account), scope), key, endpoints, user, media, tree,
        null, null, presenter, scope, scope,
    )

    @Test
    fun stateIsReadyOnlyOnceTheKeyAndTheFourSourcesHoldValues() {
        val model = viewModel(account = null)
        endpoints.value = RemoteEndpoints("content", "search", RemoteEndpointMediaMap("v-1", emptyList(), emptyList()))
        user.value = NetworkContent()
        media.value = emptyMap<String, String>()
        tree.value = Tree()
        scope.runCurrent()
        assertEquals(false, model.state.value)
        assertEquals(true, model.saveEnabled.value)
        key.value = "key"
        scope.runCurrent()
        assertEquals(true, model.state.value)
    }

    @Test
    fun startedModelShowsTheRemoteFetchOnceForRefreshesWithinTheTimeout() {
        val model = viewModel(account = "signed in")
        model.start()
        model.refreshChannel.trySend(Unit)
        model.refreshChannel.trySend(Unit)
        scope.runCurrent()
        assertEquals(listOf<AppState>(RemoteDataFetch.INSTANCE), presenter.errors)
        scope.cancel()
    }
}

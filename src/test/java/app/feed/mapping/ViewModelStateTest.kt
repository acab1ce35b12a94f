/*
 * Tests ViewModelState, which loads content through a DatabaseHelper when the session's fourth
 * update stream fires. stateOver wires the state to a helper whose load emits one fixed result and
 * ignores both of its arguments. A Success load is mapped into wallpaper remix items on
 * contentFlow. An Error load leaves uiState as an empty list and leaves the SyncEngine state null.
 */
package app.feed.mapping

import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.flow.session.ChannelHolder
import app.flow.session.SessionState
import app.network.model.NetworkMedia
import app.network.model.NetworkWallpaper
import app.network.model.NetworkWallpaperPreviews
import app.network.model.NetworkWallpaperDownloadMedia
import app.network.model.NetworkContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.DatabaseHelper
import network.Error
import network.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sync.SyncEngine

class ViewModelStateTest {
    /**
     * The session is returned alongside the state so a test can emit on its update streams.
     */
    private fun stateOver(result: Any, scope: CoroutineScope): Pair<ViewModelState, SessionState> {
        val load = DatabaseHelper { _, _ -> flowOf(result) }
        val sessionState = SessionState(null, scope)
        // The empty ContentMapper object relies on the interface's default members.
        return ViewModelState(load, object : ContentMapper {}, ChannelHolder(), sessionState, SyncEngine(), scope) to sessionState
    }

    @Test
    fun aSessionUpdateLoadsTheContentIntoTheContentStream() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The single wallpaper has id "w1"; the test expects it back as RemixId("w1").
        val (state, session) = stateOver(Success(NetworkContent(collections = listOf(NetworkWallpaper("w1", emptyList(), "Dunes", "Set", "a1", "c1", false, false, "Dark", false, true, NetworkWallpaperDownloadMedia(15, 1080, 1920, 1, 2), NetworkWallpaperPreviews(listOf(NetworkMedia(3))))))), scope)
        // Content is only loaded after this emission; without it, contentFlow never turns
        // non-empty.
        session.fourthUpdates.emit(Unit)
        // Empty lists emitted before the load completes are skipped. The wait is bounded at five
        // seconds.
        val content = withTimeout(5_000) { state.contentFlow().first { (it as List<*>).isNotEmpty() } }
        assertEquals(listOf(RemixId("w1")), (content as List<*>).map { (it as WallpaperRemixParallax).id })
        scope.cancel()
    }

    @Test
    fun aFailedLoadLeavesTheStreamEmpty() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val engine = SyncEngine()
        val session = SessionState(null, scope)
        val state = ViewModelState(DatabaseHelper { _, _ -> flowOf(Error("offline")) }, object : ContentMapper {}, ChannelHolder(), session, engine, scope)
        session.fourthUpdates.emit(Unit)
        // uiState is read at once after the emit, and is the empty list while the failed load adds
        // nothing.
        assertEquals(emptyList<Any>(), state.uiState().value)
        // The 200 ms pause gives the failed load time to run before the engine's state is checked.
        kotlinx.coroutines.delay(200)
        assertNull(engine.state.value)
        scope.cancel()
    }
}

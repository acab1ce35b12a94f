/*
 * Builds a FolderViewModel by hand over a given stream source and records every state its flow()
 * emits. It checks that a folder whose feed brings no items ends in EmptyFolderState. Collection
 * runs in an unconfined scope, and the main looper is idled, so all posted work has run before the
 * list is read.
 */
package app.folder

import android.os.Looper
import app.artist.AnalyticsTracker
import app.content.id.FolderId
import app.download.DownloadProgress
import app.download.DownloadState
import app.download.DownloadStatus
import app.download4.DownloadRepository
import app.feature.BackoffTimer
import app.feature.ProfileUseCase
import app.feed.mapping.StreamSource
import app.image.stream.FadeColors
import app.wallpaper6.ListStreamSource
import async.TaskScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.rootNavigator
import testing.systemThemeState
import testing.unused
import visibility.VisibilityTrackerFactory
import wallpaper.download.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class FolderViewModelTest {
    /**
     * Unconfined starts collectors at once on the calling thread. The Job ties every launched
     * collector to this scope, so tearDown cancels them all.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    private val downloading = DownloadProgress(0.5f, 1, 2)

    /** Built as the DI's view-model factory builds it, its folder repository over the feed's [stream]. */
    private fun viewModel(stream: StreamSource): FolderViewModel {
        val theme = systemThemeState(RuntimeEnvironment.getApplication(), scope)
        // The download status flow emits the single value downloading and then completes.
        val downloads = DownloadRepository(
            ResourceProvider(object : DownloadStatus { override val statusFlow: Flow<DownloadState> = flowOf(downloading) }),
            unused(), unused(), TaskScope(Dispatchers.Unconfined),
        )
        return FolderViewModel(
            FolderId("42"), BackoffTimer(ProfileUseCase(stream, Dispatchers.Unconfined), unused(), unused(), unused(), unused()), rootNavigator(scope),
            downloads, unused(), FadeColors(theme, scope),
            VisibilityTrackerFactory(unused(), unused(), unused()), theme,
            AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined),
        )
    }

    private fun states(viewModel: FolderViewModel): List<Any?> {
        val states = mutableListOf<Any?>()
        // The collector stays active after states returns, so the returned list keeps growing if
        // the flow emits later, until tearDown cancels the scope.
        scope.launch { viewModel.flow().collect { states += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun aFolderWhoseContentIsNotReceivedShowsTheEmptyFolderState() {
        // last() throws NoSuchElementException if the flow emitted nothing, so the test also fails
        // when no state arrives at all.
        assertEquals(EmptyFolderState, states(viewModel(ListStreamSource(emptyList(), emptyList()))).last())
    }
}

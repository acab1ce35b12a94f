/*
 * Checks that LoadingResetSuspend runs its load step while the loading flag is still true, then
 * clears the flag, and only then dismisses the bottom sheet. Both steps append the flag value they
 * see to one list, so the assertion checks the order and the flag at each step.
 */
package app.flow7

import androidx.compose.runtime.mutableStateOf
import app.bottomsheet.ModalBottomSheetViewState
import app.feed.render.ViewId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import shape.ShapeStyle
import shape.SingleShape
import widget.state.UiState

class LoadingResetSuspendTest {
    @Test
    fun loadsThenClearsTheFlagThenDismissesTheSheet() = runBlocking {
        val steps = mutableListOf<String>()
        val loading = mutableStateOf(true)
        val sheet = ModalBottomSheetViewState(
            screenViewState = object : UiState { override fun viewId(): ViewId? = null },
            shapeSpec = SingleShape(ShapeStyle.ZERO_CORNERS, null), requestHideState = false,
            onDismissed = { steps += "dismissed, loading=${loading.value}" })
        // The trailing () invokes the built object inside runBlocking; the "dismissed" entry comes
        // from the sheet's onDismissed callback.
        LoadingResetSuspend({ steps += "loaded, loading=${loading.value}" }, sheet, loading)()
        assertEquals(listOf("loaded, loading=true", "dismissed, loading=false"), steps)
    }
}

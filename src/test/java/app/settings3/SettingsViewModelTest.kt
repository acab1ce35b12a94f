/*
 * Tests the debug settings view model as the running app builds it. Each test sets up the main
 * activity, then asks the view-model factory in the global Koin container for the view model. The
 * first test collects `uiState` until a second state arrives, then checks the connection counts
 * and row titles of the latest state. The second test reads the current state, runs the summary
 * row's click and inspects the clipboard. `tearDown` stops the app after each test, so every test
 * builds its own activity and view model.
 */
package app.settings3

import android.content.ClipboardManager
import app.debug.DetailViewState
import app.debug.SettingsViewState
import app.debug.SwitchViewState
import app.debug.ViewStateWrapper
import app.profile.ProfileConnectionViewState
import app.text.TextContent
import app.viewmodel2.ViewModelFactoryCommon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class SettingsViewModelTest {
    /**
     * The Unconfined dispatcher runs the collector at once in the launching thread, so emitted
     * states are recorded as they come. The Job gives the collection a handle that the first test
     * cancels.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopApp()
    }

    /** The debug settings screen's view model as the app's view-model factory builds it. */
    private fun viewModel(): SettingsViewModel {
        // The activity is set up before the factory is fetched, so the view model is built with
        // the main window already created.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val factory = GlobalContext.get().get<ViewModelFactoryCommon>()
        return factory.create(SettingsViewModel::class, null) { null } as SettingsViewModel
    }

    /**
     * Titles are read only from detail and switch rows, and any other row gives null, which
     * `mapNotNull` drops. The casts require the title to be a `TextContent`, and any other title
     * type throws `ClassCastException`.
     */
    private fun titleOf(row: Any?): String? = when (row) {
        is DetailViewState -> (row.title as TextContent).text
        is SwitchViewState -> (row.title as TextContent).text
        else -> null
    }

    @Test
    fun theDebugSettingsScreenListsItsRowsWithTheSessionsConnectionCounts() {
        val viewModel = viewModel()
        val states = mutableListOf<Any?>()
        val collecting = scope.launch { viewModel.uiState.collect { states.add(it) } }
        // The test waits for at least two states, so the last one is past the flow's first value.
        // Cancelling right after stops the collector, which would otherwise keep running in the
        // shared scope.
        settle { states.size > 1 }
        collecting.cancel()
        val rows = (states.last() as SettingsViewState).settingViewStates

        // The connections summary comes first: nothing followed and no wallpapers yet; favourites
        // are not counted, so theirs shows the dash.
        val connections = (rows.first() as ViewStateWrapper).viewState.connections.map { it as ProfileConnectionViewState }
        // The three counts are compared as strings in order. The dash marks the count that is not
        // computed.
        assertEquals(listOf("0", "-", "0"), connections.map { it.count })

        val titles = rows.mapNotNull { titleOf(it) }
        for (title in listOf("Entitlements Summary", "Network State", "Entitlements", "User Info", "Device", "Dark Mode", "Copy Diagnostics")) {
            assertTrue("$title in $titles", title in titles)
        }
        // No user id is known yet, so its row is left out.
        assertFalse("User ID" in titles)
    }

    @Test
    fun tappingTheEntitlementsSummaryCopiesItToTheClipboard() {
        val viewModel = viewModel()
        // The current value is read directly without collecting, so the rows must already be
        // present in the state the view model holds when it is built.
        val rows = (viewModel.uiState.value as SettingsViewState).settingViewStates
        val summary = rows.first { titleOf(it) == "Entitlements Summary" } as DetailViewState

        // `!!` throws if the summary row was built without a click handler.
        summary.onClick!!.invoke()

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        val clip = clipboard.primaryClip!!
        assertEquals("Entitlements Summary", clip.description.label)
        val text = clip.getItemAt(0).text.toString()
        // Either form of clipboard text is accepted: one starting with the field prefix, or
        // exactly the text for nothing found.
        assertTrue(text, text.startsWith("licenseStateType: ") || text == "None found")
    }
}

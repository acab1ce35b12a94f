/*
 * Launches the main activity with the app's Koin graph and replaces its content with rows drawn by
 * the app's Render. The first test takes the debug SettingsViewModel's rows from the view-model
 * factory, renders each in a LazyColumn through the bound view renderer, and checks that two row
 * texts are displayed. The other tests render a single SwitchMutableViewState over a flow the test
 * owns. A click on the switch, found by its content description, reaches the listener, sets the
 * flow and shows the switch on. Two taps on the title 100 ms apart flip the flow once.
 */
package app.ui.render2

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.debug.SettingsViewState
import app.debug.SwitchMutableViewState
import app.text.titleText
import app.feed.render.ViewNode
import app.render.Render
import app.settings3.SettingsViewModel
import app.viewmodel2.ViewModelFactoryCommon
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingTypesTest {
    /**
     * The rule launches MainActivity before each test.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theDebugSettingsRowsDrawThroughTheBoundViewRenderer() {
        val koin = GlobalContext.get()
        // uiState is read once, so the rows are those present just after creation.
        val viewModel = koin.get<ViewModelFactoryCommon>().create(SettingsViewModel::class, null) { null } as SettingsViewModel
        // The cast fails if the settings state is not yet a SettingsViewState.
        val rows = (viewModel.uiState.value as SettingsViewState).settingViewStates
        val render = koin.get<Render>()

        // setContent must run on the UI thread; it replaces whatever the activity drew.
        compose.runOnUiThread {
            compose.activity.setContent {
                // Each row is cast to the feed's ViewState and wrapped in a ViewNode for the
                // renderer.
                LazyColumn { items(rows) { render.viewRenderer.Render(render, ViewNode(it as app.feed.render.ViewState), Modifier) } }
            }
        }
        // Lets composition finish before nodes are searched.
        compose.waitForIdle()

        // A detail row's title and a detail row's value line.
        compose.onNodeWithText("Entitlements Summary").assertIsDisplayed()
        compose.onNodeWithText("Help").assertIsDisplayed()
    }

    @Test
    fun aSwitchRowOverItsOwnFlowTogglesTheFlowAndFollowsIt() {
        val flow = MutableStateFlow(false)
        val changes = mutableListOf<Boolean>()
        // The last argument is the content description that the click below finds the switch by.
        val row = SwitchMutableViewState(titleText("Grid"), null, flow, { changes.add(it) }, "grid switch")
        val render = GlobalContext.get().get<Render>()

        // renderItemState draws just this one row.
        compose.runOnUiThread { compose.activity.setContent { renderItemState(render, row) } }
        compose.onNodeWithContentDescription("grid switch").performClick()
        compose.waitForIdle()

        // The listener hears the new value, the flow takes it and the switch shows it.
        assertEquals(listOf(true), changes)
        // The flow ends true after a single click, starting from false.
        assertEquals(true, flow.value)
        compose.onNodeWithContentDescription("grid switch").assertIsOn()
    }

    @Test
    fun twoQuickTapsOnARowTakeOneClick() {
        val flow = MutableStateFlow(false)
        // No listener here, so the flow alone records the tap.
        val row = SwitchMutableViewState(titleText("Grid"), null, flow, null, "grid switch")
        val render = GlobalContext.get().get<Render>()

        // The row is drawn on the UI thread before the taps.
        compose.runOnUiThread { compose.activity.setContent { renderItemState(render, row) } }
        // Two taps on the row's title 100 ms apart: the row's debounced click takes the first only.
        compose.onNodeWithText("Grid").performTouchInput { click(); advanceEventTime(100); click() }
        compose.waitForIdle()

        // True means one toggle from false; a second toggle would have returned it to false.
        assertEquals(true, flow.value)
    }
}

/*
 * Launches MainActivity so the app's Koin graph starts. It then builds DebugViewModel through
 * ComponentFactory2 and checks that the first settings row is the bound SettingsItemFactory's
 * account item.
 */
package app.debug

import app.bucket.viewmodel.ComponentFactory2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DebugScreenTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /** The app's view-model factory builds the graph's debug screen over the bound item factory: its rows are the provider's debug-menu items. */
    @Test
    fun theFactoryBuildsTheDebugScreenOverTheBoundItemFactory() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()

        // The result is cast to DebugViewModel, so a factory that built some other type would fail
        // here with ClassCastException.
        val debug = koin.get<ComponentFactory2>().create(DebugViewModel::class, null) { null } as DebugViewModel

        val rows = (debug.uiState.value as SettingsViewState).settingViewStates
        // Comparing against the graph's own accountItem shows that the screen's rows come from the
        // factory Koin binds.
        assertEquals(koin.get<SettingsItemFactory>().accountItem, rows.first())
    }
}

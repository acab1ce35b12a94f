package app.di3

import androidx.lifecycle.Lifecycle
import app.bucket.flow.BucketFlow
import app.bucket.flow.SettingsViewModel
import app.flow.session.NetworkStateMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class AllPresetsTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /** The start loads the app's module list: the main window starts over what it resolves, its start-up view model's network monitor from that list. */
    @Test
    fun theStartLoadsTheModuleListAndTheMainWindowStartsOverIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val viewModel = GlobalContext.get().get<BucketFlow>() as SettingsViewModel
        assertTrue(viewModel.sessionStore is NetworkStateMonitor)
    }
}

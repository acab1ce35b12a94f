package startup

import app.artist.LayoutMetrics
import app.navigation2.AppNavigatorConfigDefault
import app.screen.ScreenPresenter
import consent.ConsentManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.rootNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LayoutMetricsStartTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    @Test
    fun theLayoutMetricsReadTheShownWindowsHeight() {
        loadKoinModules(module { single<ScreenPresenter> { rootNavigator(NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope), ConsentManagerImpl(), scope) } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val metrics = GlobalContext.get().get<LayoutMetrics>()

        val window = activity.windowManager.currentWindowMetrics.bounds
        assertEquals((window.height() / activity.resources.displayMetrics.density).toInt(), metrics.contentHeight())
    }
}

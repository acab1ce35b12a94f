/*
 * Builds a ThemeState with the theme mode fixed to Light and the accent off, a window state, and a
 * ScreenControllerRegistry, all on the test's background scope. It then attaches a colour
 * controller flow to the home route. The window's system bar colours must follow the controller.
 * The status bar is red while the controller holds a red dynamic colour. After the controller
 * switches to DefaultColor, the status bar is black and the navigation bar transparent.
 */
package app.navigation

import testing.only
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.context.ContextHolder
import app.flow12.SettingFlow
import app.powersave.PowerSaveMonitor
import app.settings4.DeviceInfo
import app.settings5.SettingsSource
import app.theme.DarkThemeDetector
import app.theme.ThemeMode
import app.ui.windowing.DefaultWindowStateSource
import app.ui.windowing.MutableWindowState
import app.ui.windowing.SystemBarColors
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeState

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenControllerRegistryTest {

    @Test
    fun theAttachedControllersSourceIsAppliedAgainWhenItChanges() = runTest(UnconfinedTestDispatcher()) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val themeState = ThemeState(
            DarkThemeDetector(ContextHolder(context), PowerSaveMonitor(context)),
            only<DeviceInfo>("getThemeModeFlow", SettingFlow(MutableStateFlow<Any?>(ThemeMode.Light))),
            null,
            only<SettingsSource>("getAccentFlow", SettingFlow(MutableStateFlow<Any?>(false))),
            backgroundScope,
        )
        val window = MutableWindowState(DefaultWindowStateSource.instance)
        val registry = ScreenControllerRegistry(window, themeState, backgroundScope)
        // Color.value is the packed colour, and toLong passes it as DynamicColor's Long.
        val controller = MutableStateFlow<ColorSource>(DynamicColor(Color.Red.value.toLong()))
        // The home route is made current before its controller is attached.
        registry.currentScreen = HomeRoute.HOME
        registry.attachController(HomeRoute.HOME, controller)
        // The window holder's setNavigationBarHeight fills the first slot (see MutableWindowStateTest).
        assertEquals(Color.Red, (window.stateFlow.value as SystemBarColors).statusBarColor)

        // A new value of the attached flow is applied to the window again, with no new attach
        // call.
        controller.value = DefaultColor
        assertEquals(Color.Black, (window.stateFlow.value as SystemBarColors).statusBarColor)
        assertEquals(Color.Transparent, (window.stateFlow.value as SystemBarColors).navigationBarColor)
    }
}

/*
 * Checks that ThemeState picks its colour scheme from a theme-mode setting and a dim flag, with
 * the device put in night mode by the Robolectric qualifier. Two mutable flows feed the settings
 * through `only` doubles. The test changes them one at a time and reads systemFlow right after
 * each change; the unconfined test dispatcher lets the collectors started in backgroundScope catch
 * up before the next assertion runs.
 */
package theme

import testing.only
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.context.ContextHolder
import app.flow12.SettingFlow
import app.powersave.PowerSaveMonitor
import app.settings4.DeviceInfo
import app.settings5.SettingsSource
import app.theme.DarkThemeDetector
import app.theme.ThemeMode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class ThemeStateTest {
    /**
     * The theme-mode setting starts at System, so the first reading has to follow the night
     * qualifier.
     */
    private val mode = MutableStateFlow<Any?>(ThemeMode.System)
    /**
     * Feeds getAccentFlow: false expects the plain scheme and true expects its dim variant.
     */
    private val dim = MutableStateFlow<Any?>(false)


    @Test
    fun systemModeFollowsNightModeAndFixedModesTakeTheirSchemeOrItsDimVariant() = runTest(UnconfinedTestDispatcher()) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each `only` double answers just its one named call, and any other call on DeviceInfo or
        // SettingsSource fails.
        val state = ThemeState(
            DarkThemeDetector(ContextHolder(context), PowerSaveMonitor(context)),
            only<DeviceInfo>("getThemeModeFlow", SettingFlow(mode)),
            null,
            only<SettingsSource>("getAccentFlow", SettingFlow(dim)),
            backgroundScope,
        )
        // assertSame requires the very scheme object, not just an equal one.
        assertSame(ThemeColors.darkScheme, state.systemFlow.value)

        mode.value = ThemeMode.Light
        assertSame(ThemeColors.lightScheme, state.systemFlow.value)

        // Dim applies on top of the fixed mode: Light becomes lightDim, and switching to Dark
        // afterwards keeps the dim and gives darkDim.
        dim.value = true
        assertSame(ThemeColors.lightDimScheme, state.systemFlow.value)
        mode.value = ThemeMode.Dark
        assertSame(ThemeColors.darkDimScheme, state.systemFlow.value)
        // Once both settings are fixed, settings should hold the same scheme as systemFlow.
        assertSame(ThemeColors.darkDimScheme, state.settings.value)
    }
}

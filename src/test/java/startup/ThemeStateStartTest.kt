/*
 * Sets the dark theme through the app's bound ThemeState. It then checks that systemFlow changes
 * to a dark ThemeScheme and that the mode name is written under "theme_mode" in the device_info
 * shared preferences.
 */
package startup

import android.content.Context
import app.theme.ThemeMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.stopApp
import theme.ThemeState

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ThemeStateStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theStartsThemeStateShowsAndStoresTheChosenMode() {
        val themes = GlobalContext.get().get<ThemeState>()

        themes.setTheme(ThemeMode.Dark)

        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("device_info", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5_000
        // Both changes may arrive after setTheme returns. The loop polls every 20 ms until both
        // hold or 5 seconds pass, and the asserts below then report whichever change is still
        // missing.
        while ((!(themes.systemFlow.value as theme.ThemeScheme).isDark || stored.getString("theme_mode", null) == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue((themes.systemFlow.value as theme.ThemeScheme).isDark)
        // The mode is stored as its name, "Dark".
        assertEquals("Dark", stored.getString("theme_mode", null))
    }
}

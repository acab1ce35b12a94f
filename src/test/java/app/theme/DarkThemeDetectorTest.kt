/*
 * Builds DarkThemeDetector from the application context and a PowerSaveMonitor whose powerSaveMode
 * is set by hand, then checks it under Robolectric configuration qualifiers. In a night
 * configuration it reports dark both from isDarkMode and from its darkModeState setting flow. In
 * the default configuration, power save mode alone does not make it report dark.
 */
package app.theme

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.context.ContextHolder
import app.flow12.SettingFlow
import app.powersave.PowerSaveMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DarkThemeDetectorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun detector(powerSave: Boolean) =
        DarkThemeDetector(ContextHolder(context), PowerSaveMonitor(context).apply { powerSaveMode = powerSave })

    @Test
    @Config(qualifiers = "night")
    fun aNightConfigurationIsDark() {
        val detector = detector(powerSave = false)
        assertTrue(detector.isDarkMode())
        // darkModeState is cast to SettingFlow to read its current value.
        assertEquals(true, (detector.darkModeState as SettingFlow).value)
    }

    @Test
    fun powerSaveNoLongerDecidesFromAndroid10() {
        assertFalse(detector(powerSave = true).isDarkMode())
    }
}

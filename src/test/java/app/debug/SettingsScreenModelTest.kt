/*
 * Checks that constructing SettingsScreenModel throws IllegalArgumentException when its
 * SettingsArgument names a key the settings listener does not know, here gridColumns against an
 * empty AllSettings.
 */
package app.debug

import app.artist.AnalyticsTracker
import app.navigation.SettingsArgument
import app.paywall.ui.PaywallButtons
import app.screen2.SettingsRegistry
import app.settings6.AllSettings
import app.settings6.FlowSettingsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class SettingsScreenModelTest {
    @Test
    fun aSettingKeyIsRejectedWhenTheFirstStateIsBuilt() {
        val strings = defaultStrings(RuntimeEnvironment.getApplication())
        val buttons = PaywallButtons(defaultLayoutMetrics(), unused(), unused(), SettingsRegistry(strings), Uploader(), strings)
        // A real AnalyticsTracker on Dispatchers.Unconfined and real PaywallButtons are passed so
        // that construction gets as far as the key check.
        val tracker = AnalyticsTracker(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined,
        )
        // FlowSettingsListener collects in this scope, which is cancelled after the assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())

        val error = assertThrows(IllegalArgumentException::class.java) {
            // AllSettings(emptyList()) holds no settings, so any key is unknown. The message
            // quotes the key exactly as given.
            SettingsScreenModel(
                SettingsArgument("Display", listOf("gridColumns")),
                unused(),
                FlowSettingsListener(AllSettings(emptyList()), scope),
                buttons,
                tracker,
            )
        }

        assertEquals("Unknown setting key: gridColumns", error.message)
        scope.cancel()
    }
}

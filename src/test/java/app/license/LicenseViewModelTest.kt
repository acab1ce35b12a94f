/*
 * Builds a LicenseViewModel from its collaborators over the test application's strings. It then
 * reads the view model's first state without collecting anything, and checks that the state is a
 * settings view state with one row for each licence in the two catalogue lists.
 */
package app.license

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.artist.AnalyticsTracker
import app.artist.ScreenRegistry
import app.debug.SettingsItemFactory
import app.debug.SettingsViewState
import app.image3.ProviderFactory
import app.licenses.LicenseCatalog
import app.licenses.LicenseSource
import app.paywall.ui.PaywallButtons
import app.screen2.SettingsRegistry
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class LicenseViewModelTest {
    @Test
    fun theFirstStateListsEveryLicenceOfTheCatalogue() {
        val strings = defaultStrings(ApplicationProvider.getApplicationContext<Context>())
        val buttons = PaywallButtons(defaultLayoutMetrics(), unused(), unused(), SettingsRegistry(strings), Uploader(), strings)
        // The tracker gets Dispatchers.Unconfined, so any coroutine it launches starts at once on
        // the calling thread.
        val tracker = AnalyticsTracker(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined,
        )
        val items = unused<SettingsItemFactory>()
        // The factory's screens field is written by reflection, and the view model receives this
        // same instance.
        SettingsItemFactory::class.java.getDeclaredField("screens").apply { isAccessible = true }.set(items, unused<ScreenRegistry>())

        // The DI's attributions provider: ProviderFactory kind 15, the catalogue's licences by name.
        val viewModel = LicenseViewModel(LicenseSource(ProviderFactory(15)), items, buttons, strings, tracker)

        // The cast fails the test if the first state is not a SettingsViewState.
        val state = viewModel.state.value as SettingsViewState
        // The expected count is the two lists' sizes added together. For example, 3 primary and 2
        // additional licences need 5 rows.
        assertEquals(LicenseCatalog.primary.size + LicenseCatalog.additional.size, state.settingViewStates.size)
    }
}

/*
 * Builds a SettingsItemFactory by hand under Robolectric. Fakes record paywall opens and alerts,
 * and state flows hold the licence and the theme mode. It checks switch rows, plus-icon gating,
 * the debug-menu list, the theme selector and launcher-icon switching. The scope runs on
 * Dispatchers.Unconfined, so work started in it runs inline with each update, and tearDown cancels
 * it.
 */
package app.debug

import testing.only
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.artist.ScreenRegistry
import app.context.ContextHolder
import app.exhibit.PremiumOptions
import app.flow12.SettingFlow
import app.plus.PlusTier
import app.powersave.PowerSaveMonitor
import app.paywall.ui.PaywallButtons
import app.screen2.SettingsRegistry
import app.settings3.JobQueue
import app.settings4.DeviceInfo
import app.settings5.SettingsSource
import app.theme.DarkThemeDetector
import app.theme.ThemeMode
import app.ui.state.AlertViewState
import app.ui.state.Toaster
import appicon.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import licensing.LicenseStateType
import locale.LocaleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.QuietScreenPresenter
import testing.defaultStrings
import testing.licenceRepository
import testing.defaultLayoutMetrics
import testing.unused
import upload.Uploader
import theme.ThemeState

@RunWith(RobolectricTestRunner::class)
class SettingsItemFactoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * Starts Inactive. The plus-icon test sets it to Active partway through to change what picking
     * the icon does.
     */
    private val licence = MutableStateFlow(LicenseStateType.Inactive)
    /**
     * Holds the options each openPremium call received, null included.
     */
    private val paywalls = mutableListOf<PremiumOptions?>()
    private val alerts = mutableListOf<AlertViewState>()
    /**
     * Served as the getThemeModeFlow setting, so the theme selector's choice can be read back from
     * here.
     */
    private val themeMode = MutableStateFlow<Any?>(ThemeMode.System)


    private fun factory(): SettingsItemFactory {
        val presenter = object : QuietScreenPresenter() {
            override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {
                paywalls.add(premiumOptions)
            }
        }
        val toaster = object : Toaster {
            override fun show(message: String) {}
            override fun showAlert(alert: AlertViewState) {
                alerts.add(alert)
            }
        }
        // ScreenRegistry gets the recording presenter and toaster, so the paywall opens and alerts
        // it triggers land in paywalls and alerts.
        val screens = ScreenRegistry(
            presenter, unused(), unused(), unused(), unused(), unused(), unused(), unused(), toaster, unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), scope,
        )
        val licences = licenceRepository(licence, scope)
        val prefs = only<DeviceInfo>("getThemeModeFlow", SettingFlow(themeMode))
        val strings = defaultStrings(context)
        val themes = ThemeState(
            DarkThemeDetector(ContextHolder(context), PowerSaveMonitor(context)), prefs, strings,
            only("getAccentFlow", SettingFlow(MutableStateFlow<Any?>(false))), scope,
        )
        // The "1.0" answered for getVersionName is the summary the last debug-menu row shows.
        return SettingsItemFactory(
            only<SettingsSource>("getVersionName", "1.0"), presenter, prefs, strings, unused(), screens, unused(), licences, unused(), themes, unused(),
            unused(), unused(), unused(), LocaleProvider(context), JobQueue(), unused(), unused(), unused(), unused(),
            SettingsRegistry(strings), unused(), unused(), scope,
        )
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun aSwitchRowWritesItsFlowAndATapOnTheRowFlipsIt() {
        val flow = MutableStateFlow(false)
        // onCheckedChange stores its argument, while onClicked flips the current value, so the
        // flow goes true and then false.
        val row = factory().switchItem("Title", null, flow, false)

        row.onCheckedChange(true)
        assertEquals(true, flow.value)
        row.onClicked()
        assertEquals(false, flow.value)
    }

    @Test
    fun aPlusIconOpensThePaywallUntilTheLicenceIsActive() {
        val factory = factory()
        val pick = DebugMenuIntAction(factory, 0)

        // While the licence is Inactive, a plus icon opens the paywall with the PlusUnlimited plan
        // and shows no alert.
        pick(AppIcon.PlusUnlimitedDark.ordinal)
        assertEquals(PlusTier.PlusUnlimited, paywalls.single()?.plan)
        assertTrue(alerts.isEmpty())

        // Once Active, the same pick opens no second paywall and shows one alert instead.
        licence.value = LicenseStateType.Active
        pick(AppIcon.PlusUnlimitedDark.ordinal)
        assertEquals(1, paywalls.size)
        assertEquals(1, alerts.size)
    }

    @Test
    fun theDebugMenuListsItsTwentyEightRowsInOrder() {
        // Reading the lazy's value builds the rows. The last row's summary must be the version
        // name given above.
        val rows = factory().lazySection20.value as List<*>

        assertEquals(28, rows.size)
        assertTrue(rows.all { it != null })
        assertEquals("1.0", ((rows.last() as DetailViewState).summary as app.text.TextContent).text)
    }

    @Test
    fun theDebugScreenShowsTheDebugMenuRows() {
        val strings = defaultStrings(context)
        // PaywallButtons shares the same strings, since DebugViewModel takes it alongside the
        // factory.
        val buttons = PaywallButtons(defaultLayoutMetrics(), unused(), unused(), SettingsRegistry(strings), Uploader(), strings)

        val state = DebugViewModel(factory(), buttons).uiState.value as SettingsViewState

        assertEquals(28, state.settingViewStates.size)
    }

    @Test
    fun pickingAThemeStoresItsModeAndTheThemeRowFollows() {
        val row = factory().themeSelector as ChoiceItemProvider

        // The theme row offers System, Light and Dark, in that order.
        row.onSelect(2)
        // The choice is written through to the themeMode flow, and selectedIndex then reads 2 back
        // from the stored mode.
        assertEquals(ThemeMode.Dark, themeMode.value)
        assertEquals(2, row.selectedIndex)
    }

    /** Confirming a free icon (the dialog's confirm runs the switch) leaves its launcher alias the app's one launcher entry. */
    @Test
    fun choosingAnIconLeavesExactlyItsLauncherEntryEnabled() {
        val factory = factory()
        // Matches the MAIN/LAUNCHER activities of this package, so entries lists the enabled
        // launcher components by class name.
        val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val entries = { context.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name } }
        assertEquals(listOf("telmeto.activity.MainActivity"), entries())

        // Switching to Slate makes MainSlate the single launcher entry and records Slate as the
        // selected icon.
        AppIconSwitcher(factory, AppIcon.Slate.ordinal, 0).invoke()
        assertEquals(listOf("telmeto.activity.MainSlate"), entries())
        assertEquals(AppIcon.Slate, factory.iconPreferences.selectedAppIcon().value)

        // Citrus maps back to MainActivity, so switching away from Slate disables MainSlate again.
        AppIconSwitcher(factory, AppIcon.Citrus.ordinal, 0).invoke()
        assertEquals(listOf("telmeto.activity.MainActivity"), entries())
    }
}

/*
 * Tests PaywallViewModel under Robolectric, built by hand from real collaborators over a billing
 * client that prices every product at 4.99 USD and records purchase launches without buying. The
 * tests read shared state: a licence flow they set themselves, a dismissed flag raised by back
 * events in the navigation store, and the list of launches. shown collects the view model's flow,
 * drains the main looper and returns the last NativeTabs screen. The tests cover plan tabs and
 * selection, the purchase launch, dismissal on an active licence, and the expiry alert.
 */
package app.paywall

import testing.systemThemeState
import android.app.Activity
import android.os.Looper
import app.artist.ActivityLaunchCoroutineTest
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.ShowcaseConfig
import app.billing.Store
import app.billing.sku.EntitlementSkus
import app.billing.sku.LoaderModel
import app.content.upgrade.SubscriptionPlan
import app.destination.ImageDestinationResolver
import app.feature.tabs.BillingPurchases
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.flow8.ArtistRepositoryTest
import app.imageresolver.ImageRepository
import app.imagespec.ImageSpecFactory
import app.license2.SubscriptionCatalog
import app.navigation.InternalScreenArgument
import app.paywall.ui.PaywallButtons
import app.plan.BillingPeriod
import app.screen2.SettingsRegistry
import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.BillingSkuSpec
import app.serialization.ProductCategory
import app.state.Notifier
import app.ui.compose.TextItem
import app.ui3.UiControllerAndroid
import app.ui.state.AlertViewState
import app.ui.state.Toaster
import dialogs.OkDialogViewState
import app.fontsize.Fixed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchases.BillingClient
import purchases.BillingSuccess
import testing.rootNavigator
import app.flow6.BackEvent
import app.navigation2.AppNavigatorConfigDefault
import consent.ConsentManagerImpl
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.licenceRepository
import testing.mediaMap
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    /**
     * Unconfined starts launched collectors at once in the caller. The Job lets tearDown cancel
     * every collector the tests start.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * Every launch call appends its spec, so a test can check that there was exactly one launch
     * and which product it was for.
     */
    private val launches = mutableListOf<BillingSkuSpec>()
    /**
     * Starts Inactive; tests move it to Active to act as the licence repository's state.
     */
    private val licence = MutableStateFlow(LicenseStateType.Inactive)
    /**
     * Set only when the navigation store emits BackEvent.
     */
    private var dismissed = false

    /**
     * Cancelling the scope stops the store collector and every collector started by shown.
     */
    @After
    fun tearDown() = scope.cancel()


    /** The billing stand-in: every sku at 4.99 USD; a purchase launch buys nothing. */
    private val billing = object : BillingClient {
        // Every requested id gets a subscription sku at the same price, so each plan option has a
        // price to show.
        override suspend fun queryProducts(productIds: List<BillingProductId>): Any = BillingSuccess(productIds.map {
            BillingSku(ProductCategory.Subscription, it, "Plus", "", "$4.99", 4.99f, "USD", null)
        })
        // This flow never emits a purchase, so a purchase never completes through this client.
        override fun purchasesFlow() = MutableStateFlow<BillingPurchases?>(null)
        // It records the spec and returns null without changing the licence.
        override suspend fun launch(activity: UiControllerAndroid, spec: BillingSkuSpec, allowSkip: Boolean): Any? {
            launches += spec
            return null
        }
    }

    /**
     * plan and expired go into the InternalScreenArgument; the expiry test swaps alerts for its
     * own recorder.
     */
    private fun paywall(plan: SubscriptionPlan?, expired: Boolean = false, alerts: Toaster = unused()): PaywallViewModel {
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        val metrics = defaultLayoutMetrics()
        // The purchase registry wraps this billing client, so purchases started anywhere in the
        // paywall reach launches.
        val registry = ActivityLaunchCoroutineTest().purchaseRegistry(billing, UiControllerAndroid(unused<Activity>()), Notifier(), scope)
        val icons = SettingsRegistry(strings)
        val artists = ArtistViewStateMapper(
            registry, Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
            icons, ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), unused(), unused(),
        )
        val theme = systemThemeState(context, scope)
        // The builder shares the registry, metrics, strings and theme with the button and artist
        // mappers, so all parts of the screen read the same state.
        val builder = PaywallContentBuilder(
            Config(), registry, metrics, ImageSpecFactory(metrics, unused(), Uploader()), icons,
            PaywallButtons(metrics, registry, artists, icons, Uploader(), strings), strings, Uploader(), unused(), theme,
        )
        val repository = ArtistRepositoryTest().repository(scope)
        val skus = EntitlementSkus(SubscriptionCatalog(repository), billing, repository, strings, scope)
        // The provider's shared flow is never emitted to in this class, so this config gets no
        // remote values.
        val config = FlowPipelineBuilder(object : FlowProvider { override fun getFlow(): SharedFlow<*> = MutableSharedFlow<Unit>() }, RemoteConfigReader, scope)
        // The root navigator the factory hands in; its dismissal is the back request it sends its store.
        val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope)
        val screens = rootNavigator(store, ConsentManagerImpl(), scope)
        // Under Unconfined this collector subscribes before the view model exists, so a back
        // request sent during construction is still seen.
        scope.launch { store.commands.collect { if (it == BackEvent) dismissed = true } }
        return PaywallViewModel(
            InternalScreenArgument(false, expired, plan), licenceRepository(licence, scope), unused(), builder,
            LoaderModel(object : Store {}, skus, config), screens, registry, alerts, strings,
        )
    }

    /** The screen as the paywall shows it, once its flows have all given a value. */
    private fun shown(paywall: PaywallViewModel): NativeTabs {
        val states = mutableListOf<Any>()
        // Every call starts a new collector, so states holds only what this call collected.
        scope.launch { paywall.flow().collect { states += it } }
        // Running the main looper's queued work lets the flows combine and emit.
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if nothing was emitted or if the last state is not NativeTabs.
        return states.last() as NativeTabs
    }

    @Test
    fun thePaywallListsBothPlansWithTheirBillingOptionsAndOpensOnTheArgumentsPlanMonthly() {
        val screen = shown(paywall(SubscriptionPlan.PlusUnlimited))

        // Opening on PlusUnlimited selects the second tab, index 1.
        assertEquals(1, screen.initialTabPage)
        // The first page is the basic plan and the second is the unlimited plan.
        val (basic, unlimited) = screen.planSelectionTabs.pages
        // The basic plan offers monthly billing only.
        assertEquals(listOf(BillingPeriod.MONTHLY), basic.plusPlans.map { (it as subscriptionplan.SubscriptionPlanViewState).event })
        val options = unlimited.plusPlans.map { it as subscriptionplan.SubscriptionPlanViewState }
        assertEquals(listOf(BillingPeriod.MONTHLY, BillingPeriod.ANNUAL), options.map { it.event })
        // Monthly comes first and is selected, because the argument names the plan but not a
        // period.
        assertEquals(listOf(true, false), options.map { it.isSelected })
        assertEquals(5, unlimited.subscriptionFeatures.size)
    }

    @Test
    fun thePurchaseButtonLaunchesTheChosenPlanAndTheStandInLeavesTheUserUnpaid() {
        val paywall = paywall(SubscriptionPlan.PlusUnlimited)
        // The second option on the unlimited page is annual billing.
        val annual = shown(paywall).planSelectionTabs.pages[1].plusPlans[1] as subscriptionplan.SubscriptionPlanViewState

        // Sending the option's own event through its sink selects annual.
        annual.eventSink(annual.event)
        // The screen is read again so that the button's handler reflects the new selection.
        val screen = shown(paywall)
        // The !! throws if the button has no handler.
        screen.actionButton.buttonContent.eventHandler!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // One launch, for the annual unlimited product.
        assertEquals("art.panels.sub.annual.tier1", launches.single().productId.productId)
        assertTrue(paywall.loaded)
        // The licence is still Inactive, so the paywall was not dismissed.
        assertEquals(LicenseStateType.Inactive, licence.value)
        assertFalse(dismissed)
        // The button is a column with a single text item, and its fixed label stays "Subscribe"
        // after the launch.
        val label = (screen.actionButton.buttonContent.menuItem as app.ui.compose.ColumnItems).content.filterIsInstance<TextItem>().single().text
        assertEquals("Subscribe", (label as Fixed).string)
    }

    @Test
    fun anActiveLicenceClosesThePaywallOnlyOnceAPurchaseStartedThereHasReturned() {
        val paywall = paywall(SubscriptionPlan.PlusBasic)
        val screen = shown(paywall)
        val main = shadowOf(Looper.getMainLooper())

        // A licence that turns active with no purchase started here leaves the paywall open.
        licence.value = LicenseStateType.Active
        main.idle()
        assertFalse(dismissed)

        // Resetting to Inactive first means the later change to Active happens after the purchase
        // has started.
        licence.value = LicenseStateType.Inactive
        screen.actionButton.buttonContent.eventHandler!!.invoke()
        main.idle()
        licence.value = LicenseStateType.Active
        main.idle()
        // Only an active licence after a purchase from this paywall sends the back request.
        assertTrue(dismissed)
    }

    @Test
    fun anExpiredSubscriptionOpensThePaywallUnderItsExpiryAlert() {
        val alerts = mutableListOf<AlertViewState>()
        // Records alerts so the test can compare them; plain messages are dropped.
        val toaster = object : Toaster {
            override fun show(message: String) {}
            override fun showAlert(alert: AlertViewState) { alerts += alert }
        }

        val screen = shown(paywall(null, expired = true, alerts = toaster))

        // Exactly one OK dialog, carrying the expiry title and text from the default strings.
        assertEquals(
            listOf(OkDialogViewState("Subscription Expired", "Your Panels+ subscription has expired. Renew to keep accessing premium features.")),
            alerts,
        )
        // With no plan in the argument, the first tab is shown.
        assertEquals(0, screen.initialTabPage)
    }
}

/*
 * End-to-end check that an expired subscription opens the subscription-expired screen. The main
 * activity is set up with the real Koin graph, and the test first settles with no purchases to
 * make sure the screen is absent. It then makes the store billing client report a lapsed purchase
 * and settles until that route is on top. A view model from the common factory must then show the
 * expired template.
 */
package app.billing

import app.feature.tabs.BillingPurchaseIdRevenueCat
import app.feature.tabs.BillingPurchaseRevenueCat
import app.flow10.SessionDispatcher
import app.navigation.ErrorSubscriptionExpired
import app.reward.error.SubscriptionExpired
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.viewmodel2.ViewModelFactoryCommon
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import purchases.BillingClient
import purchases.StoreBillingClient
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SubscriptionExpiredHandlerTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * With no purchases the check leaves the app be; once the store reports the subscription lapsed,
     * the subscription-expired screen opens, its view model (the factory's) showing that template.
     */
    @Test
    fun anExpiredSubscriptionOpensTheSubscriptionExpiredScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // The navigation store is read through the navigator, so the presenter must be an
        // AppNavigator.
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        // The condition is never true, so settle runs for its full wait and lets startup work
        // finish before the check.
        settle { false }
        // With no purchases, the expired route must not be anywhere in the stack.
        assertFalse(ErrorSubscriptionExpired.route in store.screens.value)

        // A purchase of plus_monthly whose last argument is "lapsed"; the other arguments are
        // passed as they stand.
        val purchase = BillingPurchaseRevenueCat(BillingPurchaseIdRevenueCat("plus_monthly", null, 0L), emptyList(), "lapsed")
        (koin.get<BillingClient>() as StoreBillingClient).expire(purchase)
        // Waits until the expired route is the top of the stack.
        settle { store.screens.value.lastOrNull() == ErrorSubscriptionExpired.route }

        assertEquals(ErrorSubscriptionExpired.route, store.screens.value.last())
        // The view model comes from the factory, so it reads the app's shared state.
        val screen = koin.get<ViewModelFactoryCommon>().create(SessionDispatcher::class, null) { null } as SessionDispatcher
        assertEquals(SubscriptionExpired.INSTANCE, screen.state.value.screen)
    }
}

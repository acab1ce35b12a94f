/*
 * Runs the paywall inside the app's MainActivity under Robolectric, with collaborators taken from
 * the app's Koin bindings. One test navigates to the paywall, clicks subscribe and checks that the
 * paywall is still the top screen. The other builds a paywall whose action button has an image,
 * renders it through the bound Render, and finds both the image and the label. stopApp runs after
 * every test.
 */
package app.paywall

import action.resource.DrawableResource
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.feed.render.ClickAction
import app.feed.render.NoOpAction
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.image.ImageFactory
import app.navigation.InternalScreenArgument
import app.navigation.PaywallRoute
import app.paywall.ui.PaywallButtons
import app.plan.BillingPeriod
import app.render.Render
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import licensing.LicenseStateType
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import testing.unused
import typography.createActionText

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PaywallScreenTest {
    /**
     * The rule starts MainActivity under the MainApplication named in Config, and the tests read
     * their bindings from GlobalContext.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        // Runs after every test, whether the test passed or failed.
        stopApp()
    }

    /**
     * Opened through the app's navigator, the main window's paywall destination shows its title and
     * its subscribe button; with the billing stand-in offering no plan, subscribing buys nothing and
     * the paywall stays.
     */
    @Test
    fun thePaywallShowsItsTitleAndSubscribeButton() {
        // Waits until the activity's first frame has settled before navigating.
        compose.waitForIdle()
        // The cast to AppNavigator is what gives the test access to navigationStore below, and it
        // throws if the binding has a different type.
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        // Navigation runs on the UI thread. The second false means not expired and the null means
        // no plan is chosen.
        compose.runOnUiThread { navigator.navigate(InternalScreenArgument(false, false, null)) }

        // The title text is looked up in the app's default strings, so it fails if that string
        // changes.
        compose.onNodeWithText("Choose a Panels+ plan").assertExists()
        compose.onNodeWithText("Subscribe").performClick()
        compose.waitForIdle()

        // The last screen in the store is still PAYWALL, so the click neither dismissed nor
        // replaced it.
        assertEquals(PaywallRoute.PAYWALL, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /**
     * A button the paywall's builder makes with an image item (`useFullIcon = false`) draws that image
     * beside its label when the bound render draws the paywall.
     */
    @Test
    fun thePaywallsButtonDrawsItsImageItem() {
        val koin = GlobalContext.get()
        // "Plus" becomes the image's content description, which is the node found below.
        val image = ImageFactory.request(DrawableResource(android.R.drawable.star_on), "Plus")
        // useFullIcon = false selects the layout that draws the image beside the label.
        val button = koin.get<PaywallButtons>().buildButton(image, createActionText("Subscribe"), eventHandler = NoOpAction.instance, useFullIcon = false)
        // Every argument is zero, null, inactive or a no-op, and copy swaps only the action button
        // into the built paywall.
        val paywall = koin.get<PaywallContentBuilder>().buildPaywall(
            0, BillingPeriod.MONTHLY, null, null, null, LicenseStateType.Inactive, null, ClickAction {}, NoOpAction.instance, unused(),
        ).copy(actionButton = button)

        // setContent replaces the activity's content with just this paywall, so the lookups below
        // cannot match another screen.
        compose.runOnUiThread { compose.activity.setContent { renderView(koin.get<Render>(), ViewNode(paywall)) } }

        compose.onNodeWithContentDescription("Plus").assertExists()
        compose.onNodeWithText("Subscribe").assertExists()
    }
}

/*
 * Builds a SessionDispatcher for SubscriptionExpired and reads its state once. The presenter
 * counts dismissals, and the AnalyticsTracker is made from unused() values and Dispatchers.IO. The
 * test then invokes the single button's handler and checks the title, the analytics id, the button
 * label and the number of dismissals.
 */
package app.flow10

import app.artist.AnalyticsTracker
import app.fontsize.Fixed
import app.reward.error.SubscriptionExpired
import app.ui.compose.ColumnItems
import app.ui.compose.TextItem
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.QuietScreenPresenter
import testing.errorViewFactory
import testing.unused

@RunWith(RobolectricTestRunner::class)
class SessionDispatcherTest {
    /** The subscription-expired screen shows its title, with no analytics id yet, and its one button, close, dismisses it. */
    @Test
    fun theSubscriptionExpiredScreenShowsItsTitleAndClosesOnClose() {
        val tracker = AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.IO)
        var dismissed = 0
        // Only dismiss is overridden. The count shows that the close handler calls it exactly
        // once.
        val presenter = object : QuietScreenPresenter() { override fun dismiss() { dismissed++ } }

        val state = SessionDispatcher(presenter, SubscriptionExpired.INSTANCE, errorViewFactory(RuntimeEnvironment.getApplication()), tracker).state.value
        // single() fails if the screen has anything other than exactly one button.
        val button = state.buttons.single().buttonContent
        button.eventHandler!!.invoke()

        assertEquals(listOf("Subscription Expired", null), listOf((state.title!!.text as Fixed).string, state.analyticsId))
        // The label is reached through ColumnItems to its only TextItem. describe() turns that
        // text into the compared string.
        assertEquals("Close", ((button.menuItem as ColumnItems).content.single() as TextItem).text.describe())
        assertEquals(1, dismissed)
    }
}

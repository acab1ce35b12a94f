package app.flow10

import app.artist.AnalyticsTracker
import app.reward.error.ErrorScreenState
import app.reward.error.SubscriptionExpired
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.QuietScreenPresenter
import testing.unused

@RunWith(RobolectricTestRunner::class)
class SessionDispatcherTest {
    @Test
    fun theSubscriptionExpiredScreenShowsItsTemplateWithNoAnalyticsIdYet() {
        val tracker = AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.IO)

        val screen = SessionDispatcher(QuietScreenPresenter(), SubscriptionExpired.INSTANCE, unused(), tracker)

        assertEquals(ErrorScreenState(SubscriptionExpired.INSTANCE, null), screen.state.value)
    }
}

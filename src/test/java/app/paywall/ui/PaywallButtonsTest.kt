/*
 * Checks buildLockedMessage. Its first text item joins two messages with a newline, and the second
 * message is split over two lines. The column is as wide as the window less two gutters in the
 * default layout metrics.
 */
package app.paywall.ui

import app.fontsize.Fixed
import app.ui.compose.ColumnMenuItem
import app.ui.compose.TextItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class PaywallButtonsTest {
    @Test
    fun theLockedMessageFollowsTheFirstMessageWithTheSecondSplitOverTwoLines() {
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        val layout = defaultLayoutMetrics()
        // Only the layout metrics, the uploader and the strings are real; the other collaborators
        // are passed as unused().
        val buttons = PaywallButtons(layout, unused(), unused(), unused(), Uploader(), strings)

        val message = buttons.buildLockedMessage() as ColumnMenuItem

        // The casts fail if the first item is not a TextItem or its text is not Fixed.
        val body = ((message.content.first() as TextItem).text as Fixed).string
        assertEquals(
            "Panels+ Standard unlocks all Singles.\n" +
                "Collections can be individually purchased\nor unlocked with Panels+ Unlimited.",
            body,
        )
        // As wide as the window less two gutters.
        assertEquals(343f, message.width.dp)
    }
}

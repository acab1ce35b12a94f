/*
 * Checks what ErrorViewFactory builds when the testing helper creates it over the application
 * context. It covers the settings button's label and width, how buildDialog aligns and colours
 * primary text compared with other text, and a purchase-error screen with its title, messages and
 * buttons.
 */
package app.reward.error

import app.fontsize.Fixed
import app.text.align.TextAlignment
import app.ui.compose.ColumnItems
import app.ui.compose.TextItem
import org.junit.Assert.assertEquals
import palette.TextColor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.errorViewFactory
import testing.QuietScreenPresenter

@RunWith(RobolectricTestRunner::class)
class ErrorViewFactoryTest {
    /**
     * A new factory on each call, so no test sees another test's objects.
     */
    private fun factory(): ErrorViewFactory = errorViewFactory(RuntimeEnvironment.getApplication())

    @Test
    fun onAndroidTheSettingsButtonOpensTheNetworkSettingsAcrossTheDialog() {
        // !! fails the test if no settings button is built.
        val button = factory().buildSettingsDialog()!!

        // The label must be the only item in the button's column, and it must be a TextItem.
        val label = (button.buttonContent.menuItem as ColumnItems).content.single() as TextItem
        assertEquals("Open Network Settings", (label.text as Fixed).string)
        // The 375 dp window less 60.
        assertEquals(315f, button.width!!.dp)
    }

    @Test
    fun primaryTextIsCentredAtItsOwnSizeAndOtherTextIsAPlainItemInTheSecondaryColour() {
        // The same text is built twice, differing only in the flag, so any difference in the
        // results comes from the flag.
        val primary = factory().buildDialog("Try again", true)
        val secondary = factory().buildDialog("Try again", false)

        // Primary text is centred and sets no size or height spec.
        assertEquals(listOf(TextAlignment.Center, null, null), listOf(primary.textAlignments, primary.sizeSpec, primary.heightSpec))
        assertEquals(TextColor.Label, (primary.text as Fixed).colorToken)
        assertEquals(TextAlignment.Start, secondary.textAlignments)
        assertEquals(TextColor.Secondary, (secondary.text as Fixed).colorToken)
    }

    @Test
    fun thePurchaseErrorShowsItsTwoMessagesThenTheErrorsOwnAndACloseButton() {
        // Nothing is passed as the second argument.
        val screen = factory().buildScreen(PurchaseFailed("Card declined"), null, QuietScreenPresenter())

        assertEquals("Purchase Error", (screen.title!!.text as Fixed).string)
        // Three messages: the purchase error's two fixed messages come first, and the error's own
        // message comes last.
        assertEquals(3, screen.messages.size)
        assertEquals("Card declined", (screen.messages.last().text as Fixed).string)
        assertEquals(1, screen.buttons.size)
    }
}

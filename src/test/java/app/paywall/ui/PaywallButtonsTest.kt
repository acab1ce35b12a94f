package app.paywall.ui

import app.artist.LayoutMetrics
import app.artist.LayoutProvider
import app.di.LazyContextHolder
import app.fontsize.Fixed
import app.pkginfo.AccountManager
import app.resolution.AppInfo
import app.resolution.Network2
import app.resolution.SessionStore
import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import app.ui.compose.ColumnMenuItem
import app.ui.compose.TextItem
import app.ui.windowing.WindowFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class PaywallButtonsTest {
    @Test
    fun theLockedMessageFollowsTheFirstMessageWithTheSecondSplitOverTwoLines() {
        val context = RuntimeEnvironment.getApplication()
        val strings = Network2(
            DefaultLanguageHolder(),
            AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context))),
            object : CacheStore {},
        )
        val layout = LayoutMetrics(object : LayoutProvider {
            override val windowFrame: Lazy<StateFlow<WindowFrame>> = lazyOf(MutableStateFlow(WindowFrame.Default))
            override val ready: Lazy<StateFlow<Boolean>> = lazyOf(MutableStateFlow(true))
        })
        val buttons = PaywallButtons(layout, unused(), unused(), unused(), Uploader(), strings)

        val message = buttons.buildLockedMessage() as ColumnMenuItem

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

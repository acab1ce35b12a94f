/*
 * Tests one inline native ad handle and the text colouring of the native ad renderer under
 * Robolectric. Showing the handle first puts a shimmer-wrapped placeholder into the container and
 * marks the slot attached; after the main looper runs, the no-fill answer leaves that placeholder
 * in place. Destroying the handle clears its listener and forbids showing it again.
 * applyTextColors picks headline and body colours from the theme and reads the night-mode flag
 * only for SYSTEM.
 */
package ads.inline

import action.ads.widget.shimmer.ShimmerFrameLayout
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads.inline.InlineAdFactory
import app.nativeads.NativeAdRenderer
import app.nativeads.ProductState
import app.registry.ActivityRegistry
import app.theme.AdTheme
import com.telmeto.R
import config.AdConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An inline native ad slot, with the ads SDK stand-in that has no ad to give. */
@RunWith(RobolectricTestRunner::class)
class InlineAdHandleTest {
    private val scope = MainScope()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun slotKeepsItsPlaceholderWhenNoAdLoadsAndIsDisposed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val themes = object : AdThemeSource {
            override val primaryText = MutableStateFlow(AdTheme.SYSTEM)
        }
        // The same scope is passed twice to the factory and is cancelled in tearDown.
        val factory = InlineAdFactory(context, ActivityRegistry(), scope, scope, themes)
        val config = AdConfig(
            InlineAdInitDescriptor(ProductState::class, R.layout.inline_ad_placeholder),
            InlineAdUnitId("feed-native"),
            AdViewRecycler { },
        )
        val handle = factory.createAd(config)
        val container = HostContainer(context)

        // The checks below run before the main looper is idled, so they see the slot as it is
        // while the ad is still loading.
        handle.showAd(container, true, true)
        // The placeholder (in its shimmer) stands in the slot while the ad loads.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is ShimmerFrameLayout)
        // AttachedSlotState is a single object, so assertSame checks that the state flow holds
        // exactly it.
        assertSame(AttachedSlotState, handle.stateFlow.value)

        shadowOf(Looper.getMainLooper()).idle()
        // The SDK was asked and answered "no fill": no ad view, the placeholder stays.
        assertNotNull(handle.adSession.adListener)
        assertNull(handle.adSession.adState)
        assertNull(container.host)
        assertEquals(1, container.childCount)

        // Destroy clears the listener set up for the load, and the disposed handle then refuses to
        // be shown again with IllegalStateException.
        handle.destroy()
        assertNull(handle.adSession.adListener)
        assertThrows(IllegalStateException::class.java) { handle.showAd(HostContainer(context), true, true) }
    }

    @Test
    fun textColorsFollowTheThemeAndNightModeOnlyForSystem() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val themes = object : AdThemeSource {
            override val primaryText = MutableStateFlow(AdTheme.SYSTEM)
        }
        val config = AdConfig(InlineAdInitDescriptor(ProductState::class, R.layout.inline_ad_placeholder), InlineAdUnitId("u"), AdViewRecycler { })
        // A renderer is built directly so that its headline and body views can be plain TextViews
        // for applyTextColors to colour.
        val binder = NativeAdRenderer(config, ActivityRegistry(), scope, themes)
        binder.headlineView = TextView(context)
        binder.bodyView = TextView(context)
        val gray = context.getColor(android.R.color.darker_gray)

        // LIGHT gives a black headline and a darker-gray body even with the night flag true, so
        // the flag is not read for this theme.
        NativeAdBinder.applyTextColors(binder, context, AdTheme.LIGHT, true)
        assertEquals(Color.BLACK, binder.headlineView!!.currentTextColor)
        assertEquals(gray, binder.bodyView!!.currentTextColor)

        // DARK gives white body text with the night flag false.
        NativeAdBinder.applyTextColors(binder, context, AdTheme.DARK, false)
        assertEquals(Color.WHITE, binder.bodyView!!.currentTextColor)

        // SYSTEM follows the flag: true gives a white headline, false a black one with a
        // darker-gray body.
        NativeAdBinder.applyTextColors(binder, context, AdTheme.SYSTEM, true)
        assertEquals(Color.WHITE, binder.headlineView!!.currentTextColor)
        NativeAdBinder.applyTextColors(binder, context, AdTheme.SYSTEM, false)
        assertEquals(Color.BLACK, binder.headlineView!!.currentTextColor)
        assertEquals(gray, binder.bodyView!!.currentTextColor)
    }
}

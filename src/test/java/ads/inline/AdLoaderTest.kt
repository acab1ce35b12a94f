/*
 * Tests AdLoader under Robolectric with an ads SDK that answers every request with no fill. The
 * loader makes one handle per activity controller, hosts only handles it created itself, and drops
 * an activity's handles once that activity is destroyed. The last test puts the loader behind
 * ConsentGatedAdFactory and a feed image provider, checking that no ad factory is asked until
 * consent information has been updated, and that the provider then reuses one session per slot.
 */
package ads.inline

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.inline2.InlineAdConfigFactories
import ads.inline2.InlineAdFactoryChain
import app.ads.inline.AdFetcher
import app.ads.inline.CachingImageProvider
import app.ads.inline.InlineAdFactory
import app.ads.inline2.AdFactory
import app.ads.inline2.ConsentGatedAdFactory
import app.ads.inline2.InlineAdItemFactories
import app.ads.inline2.PrefsRepository
import app.errors.PrivacyMessagingSetup
import app.provider.LazyProvider
import app.providers.SingletonServiceProvider
import app.ui3.Battery
import consent.ConsentParams
import stats.InlineAdStats
import app.nativeads.ProductState
import app.registry.ActivityRegistry
import app.theme.AdTheme
import app.ui3.UiControllerAndroid
import com.telmeto.R
import config.AdConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inline ads loaded per activity, with the ads SDK stand-in that never fills. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    /**
     * MainScope dispatches onto the main thread, so the work it starts runs when the main looper
     * is idled below; tearDown cancels it after each test.
     */
    private val scope = MainScope()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The theme source stays at SYSTEM throughout these tests.
     */
    private val themes = object : AdThemeSource {
        override val primaryText = MutableStateFlow(AdTheme.SYSTEM)
    }
    private val factory = InlineAdFactory(context, ActivityRegistry(), scope, scope, themes)
    /**
     * The config names the native ad's state class and the placeholder layout, a unit id, and a
     * recycler that does nothing.
     */
    private val config = AdConfig(
        InlineAdInitDescriptor(ProductState::class, R.layout.inline_ad_placeholder),
        InlineAdUnitId("feed-native"),
        AdViewRecycler { },
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun adForTheActivityFailsToLoadAndShowsNothing() {
        val loader = AdLoader(factory, context, null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = UiControllerAndroid(activity)

        val handle = loader.createView(controller, config)
        // The host comes back as a HostContainer, whose host and children the assertions inspect.
        val host = loader.createHost(controller, handle, true) as HostContainer
        // Idling the main looper lets the queued ad request and its no-fill answer finish before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The request was made at once and answered "no fill": the slot keeps its placeholder.
        assertEquals(UiState.AD_STATE_ERROR, handle.state)
        assertNull(handle.adSession.adState)
        assertNull(host.host)
        // The one child is the placeholder; host stays null because no ad view arrived.
        assertEquals(1, host.childCount)
        // A handle this loader did not make is refused.
        assertThrows(IllegalArgumentException::class.java) {
            // A handle straight from the factory has the right config but was not made by this
            // loader, so createHost throws.
            loader.createHost(controller, factory.createAd(config), true)
        }
    }

    @Test
    fun destroyedActivityLosesItsAdsOthersKeepTheirs() {
        val loader = AdLoader(factory, context, null)
        val gone = Robolectric.buildActivity(Activity::class.java).setup()
        val stays = Robolectric.buildActivity(Activity::class.java).setup().get()
        val goneHandle = loader.createView(UiControllerAndroid(gone.get()), config)
        val staysHandle = loader.createView(UiControllerAndroid(stays), config)

        // The loader drops the destroyed activity's handle with no explicit call from the test,
        // reacting to the destroy alone.
        gone.pause().stop().destroy()

        // Only the surviving activity's entry remains, and it holds the very handle createView
        // returned.
        assertEquals(1, loader.ads.size)
        assertSame(staysHandle, loader.ads[0].handle)
        assertEquals(UiState.AD_STATE_DESTROYED, goneHandle.state)
        // The loader no longer knows the dropped handle.
        assertThrows(IllegalArgumentException::class.java) {
            loader.createHost(UiControllerAndroid(gone.get()), goneHandle, true)
        }
        // Runs the main-thread work still queued by the two loads.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun feedSlotGetsAnAdFromTheConsentGatedChainOnlyOnceAdsMayBeRequested() {
        val controller = UiControllerAndroid(Robolectric.buildActivity(Activity::class.java).setup().get())
        val consent = PrivacyMessagingSetup(context, object : Battery {})
        val stats = InlineAdStats()
        val asked = mutableListOf<AdDescriptor>()
        // The chain's only factory records every descriptor it is asked for and answers with the
        // shared config.
        val chain = InlineAdFactoryChain(InlineAdConfigFactories(listOf(AdFactory { asked += it; config })))
        // The stats provider always returns the same InlineAdStats, so its request count can be
        // read after the gate has used it.
        val gate = ConsentGatedAdFactory(consent, AdLoader(factory, context, null), chain, object : LazyProvider { override fun get() = stats }, scope)
        val feed = CachingImageProvider(
            app.ads.inline.AdLoader(AdFetcher, PrefsRepository(InlineAdItemFactories(listOf(gate))), SingletonServiceProvider.INSTANCE),
        )

        // Before the consent information is updated ads may not be requested: no factory is asked.
        assertNull(feed.provideImage(0))
        assertTrue(asked.isEmpty())
        assertEquals(0, stats.adRequests)

        // From this call on, the gate lets the feed's request reach the chain.
        consent.requestConsentInfoUpdate(controller, ConsentParams(0))
        val session = feed.provideImage(0)
        // A second call for slot 0 returns the same session, and the single descriptor and single
        // request below show the chain was asked only once.
        assertSame(session, feed.provideImage(0))
        // The descriptor asked for is a ProductState built from the singleton service provider's
        // session id.
        assertEquals(listOf(ProductState(SingletonServiceProvider.INSTANCE.session.id)), asked)
        assertEquals(1, stats.adRequests)
        // The slot's ad loads through the ads stand-in, which has none to give: the slot stays empty.
        val handle = session.adLoader.createView(controller, session.scope)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiState.AD_STATE_ERROR, handle.state)
        assertNull(handle.adSession.adState)
    }
}

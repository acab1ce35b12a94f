/*
 * Checks that InlineAdFactoryChain asks its factories in list order and returns the first non-null
 * config, or null when none answers or the list is empty.
 */
package ads.inline2

import ads.inline.AdDescriptor
import ads.inline.AdViewRecycler
import ads.inline.InlineAdInitDescriptor
import app.ads.inline2.AdFactory
import config.AdConfig
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InlineAdFactoryChainTest {
    private object Banner : AdDescriptor
    private object Native : AdDescriptor

    /**
     * Each call makes a distinct config, so assertSame can tell which factory answered.
     */
    private fun config() = AdConfig(InlineAdInitDescriptor(Banner::class, 1), Any(), AdViewRecycler { })

    /**
     * A factory that answers only for its own descriptor object, compared by identity, and gives
     * null for any other.
     */
    private fun answering(kind: AdDescriptor, config: AdConfig) =
        AdFactory { key -> if (key === kind) config else null }

    @Test
    fun firstFactoryThatAnswersWins() {
        val banner = config()
        val shadowed = config()
        val native = config()
        val chain = InlineAdFactoryChain(
            InlineAdConfigFactories(listOf(answering(Banner, banner), answering(Banner, shadowed), answering(Native, native))),
        )
        // The second Banner factory is never used because the first one already answered.
        assertSame(banner, chain.findAd(Banner))
        assertSame(native, chain.findAd(Native))
    }

    @Test
    fun noMatchOrEmptyListGivesNull() {
        assertNull(InlineAdFactoryChain(InlineAdConfigFactories(listOf(answering(Banner, config())))).findAd(Native))
        assertNull(InlineAdFactoryChain(InlineAdConfigFactories(emptyList())).findAd(Banner))
    }
}

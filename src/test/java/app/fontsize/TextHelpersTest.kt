/*
 * Calls attachAction with a config entry, a node created from it, a PathBuilder and their
 * OwnerSourcePair. It then checks that the node's value became true and that the pair is the
 * builder's only item.
 */
package app.fontsize

import app.flow14.OwnerSourcePair
import app.path.PathBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telmeto.config.ConfigEntry

@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {
    @Test
    fun attachActionSetsTheDefaultOnTheMainThreadAndAddsThePair() {
        val entry = ConfigEntry("forceBlock", true, false)
        val live = createNode(entry, "entry")
        val pair = OwnerSourcePair(live, entry)
        val items = PathBuilder(3)
        attachAction(entry, live, items, pair)
        assertEquals(true, live.value)
        assertEquals(listOf(pair), items.getItems())
    }
}

/*
 * Checks ContentFilterCollector, which forwards each value to a sink through a filter chosen by
 * its mode. In mode 0 it turns a wallpaper content result into an unlock result only when the
 * wallpaper state has an entitlement, and emits null otherwise. In other modes it picks the remix
 * with the given id from a list, or emits null.
 */
package app.flow8

import app.content.id.RemixId
import app.wallpaper6.WallpaperState
import entitlement.EntitlementState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentFilterCollectorTest {
    private val emitted = mutableListOf<Any?>()
    private val sink = FlowCollector<Any?> { emitted += it }
    private val remix = ComparatorByKeyTest.remix("r1")

    /**
     * Only the wallpaper state varies; every other field is null or false.
     */
    private fun content(state: WallpaperState?) =
        WallpaperContentResult(state, null, null, null, null, null, null, null, false)

    @Test
    fun modeZeroUnlocksOnlyAWallpaperWithAnEntitlementState() = runBlocking {
        val entitlement = object : EntitlementState {}
        val collector = ContentFilterCollector(sink, RemixId("r1"), 0)
        collector.emit(content(WallpaperState(remix, entitlement)))
        collector.emit(content(WallpaperState(remix, null)))
        collector.emit(content(null))
        // Each of the three emissions gives exactly one output: an unlock, null when the
        // entitlement is missing, and null when the state is missing.
        assertEquals(listOf(UnlockWallpaperContentResult(remix, RemixId("r1"), null, entitlement), null, null), emitted)
    }

    @Test
    fun otherModesPickTheRemixWithTheId() = runBlocking {
        val collector = ContentFilterCollector(sink, RemixId("r1"), 1)
        collector.emit(listOf(ComparatorByKeyTest.remix("r0"), remix))
        collector.emit(listOf(ComparatorByKeyTest.remix("r2")))
        // The second list lacks r1, so null is emitted rather than nothing.
        assertEquals(listOf(remix, null), emitted)
    }
}

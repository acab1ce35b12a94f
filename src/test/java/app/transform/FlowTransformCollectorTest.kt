package app.transform

import app.debug.FlowStarter
import app.home.onboarding.SuggestedTabs
import app.home.tabs.TabType
import app.permission.RationaleNeeded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import permission.Granted
import permission.ShouldShowRationale
import kotlin.time.Duration.Companion.minutes

class FlowTransformCollectorTest {

    /**
     * Feeds the given values, in order, through a collector with the given mode and returns what
     * reached the downstream list.
     */
    private fun run(mode: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = ArrayList<Any?>()
        val downstream = FlowCollector<Any?> { out.add(it) }
        flowOf(*values).collect(FlowTransformCollector(downstream, mode))
        out
    }

    @Test
    fun mapsTabKeysAndDropsRejectedValues() {
        // Mode 27 maps the liked and purchased keys to their tab types, and any other string maps
        // to Suggested.
        assertEquals(
            listOf(TabType.Liked, TabType.Purchased, TabType.Suggested),
            run(27, SuggestedTabs.LIKED_KEY, SuggestedTabs.PURCHASED_KEY, "other"),
        )
        // the navigator filter passes nothing for a null value
        assertEquals(emptyList<Any?>(), run(9, null))
        // Mode 18 drops the blank string and passes "a".
        assertEquals(listOf("a"), run(18, " ", "a"))
    }

    @Test
    fun aDeniedPermissionThatShouldShowARationaleAsksForOne() {
        // Mode 28 receives a single list value; one ShouldShowRationale entry among grants yields
        // RationaleNeeded.
        assertEquals(
            listOf(RationaleNeeded),
            run(28, listOf(Granted("a"), ShouldShowRationale("b"))),
        )
    }

    /**
     * first() takes the starter's first emission; "PT5M" is ISO-8601 duration text for five
     * minutes.
     */
    @Test
    fun theStarterCollectsItsStateThroughTheCollectorItsKindPicks() = runBlocking {
        // kind 2: the stored text through DispatchingFlowCollector kind 16, a duration
        assertEquals(5.minutes, FlowStarter(MutableStateFlow("PT5M"), 2).first())
    }
}

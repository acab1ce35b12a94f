/*
 * Checks that SearchResultCollector transforms each emitted value according to its mode, using a
 * fixed SearchSourceState, and passes the result downstream. Mode 0 appends a CollectionsRequest
 * after the state's existing requests. Mode 2 pairs every artist from the repository with whether
 * it appears in the emitted list.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchResultCollectorTest {
    private val state = object : SearchSourceState {
        override val collectionRequests = listOf(CollectionsRequest(listOf(FeatureKeyE)))
        override val categorySource = object : CategorySource {
            override val source: Any = Unit
        }
        override val artistRepository = object : ArtistSource {
            override fun getArtists() = listOf("a", "b", "c")
        }
    }

    /**
     * Performs one emit and returns what reached the downstream collector, or null if nothing did.
     */
    private fun collect(mode: Int, value: Any?): Any? = runBlocking {
        var emitted: Any? = null
        SearchResultCollector(FlowCollector { emitted = it }, state, mode).emit(value)
        emitted
    }

    @Test
    fun requestIsAppendedAfterTheOnesMadeSoFar() {
        val request = CollectionsRequest(listOf(FeatureKeyD))
        assertEquals(state.collectionRequests + request, collect(0, request))
    }

    @Test
    fun everyArtistIsFlaggedByWhetherItIsEnabled() {
        // "x" is not one of the repository's artists and adds nothing. Only "b" matches, so only
        // "b" is paired with true.
        assertEquals(listOf("a" to false, "b" to true, "c" to false), collect(2, listOf("b", "x")))
    }
}

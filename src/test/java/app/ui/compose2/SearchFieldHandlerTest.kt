/*
 * SearchFieldHandler takes an event callback, a held state and a mode number, and handles one
 * input per invoke. With mode 2 and a new TextFieldValue, it reports QueryInput with the new text
 * and then stores the value. With mode 1 and null, it submits the held text. With mode 0 and a
 * suggestion, it reports QueryChange with the suggestion's query and stores the suggestion itself.
 */
package app.ui.compose2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.search.QueryChange
import app.search.QuerySubmit
import app.search.SearchEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import search.QueryInput
import suggestion.SearchSuggestion

class SearchFieldHandlerTest {
    /**
     * JUnit makes a fresh instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<SearchEvent>()

    @Test
    fun typingReportsTheNewTextThenStoresIt() {
        val state = mutableStateOf<Any?>(TextFieldValue("ca"))
        // The check inside the callback sees "ca" still held, so the event is sent before the new
        // text is stored.
        SearchFieldHandler({ events += it; assertEquals("ca", (state.value as TextFieldValue).text) }, state, 2)
            .invoke(TextFieldValue("cat"))
        assertEquals(listOf(QueryInput("cat")), events)
        assertEquals("cat", (state.value as TextFieldValue).text)
    }

    @Test
    fun submitSendsTheHeldTextAndPickingASuggestionSendsItsQuery() {
        val state = mutableStateOf<Any?>(TextFieldValue("dog"))
        SearchFieldHandler({ events += it }, state, 1).invoke(null)
        val suggestion = object : SearchSuggestion { override fun query() = "dogs at night" }
        SearchFieldHandler({ events += it }, state, 0).invoke(suggestion)
        assertEquals(listOf(QuerySubmit("dog"), QueryChange("dogs at night")), events)
        // The state now holds the suggestion object, not a TextFieldValue.
        assertEquals(suggestion, state.value)
    }
}

/*
 * One-argument callback whose fixed kind picks how a search-field event is turned into a
 * SearchEventHandler call and a write to the shared valueState.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.QueryChange
import search.QueryInput
import app.search.QuerySubmit
import app.search.SearchEventHandler
import suggestion.SearchSuggestion

internal class SearchFieldHandler(
    private val onChange: SearchEventHandler,
    private val valueState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    // kind 0: a suggestion was picked, 1: keyboard submit, otherwise: the text changed
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if p1 is of any other type.
                val suggestion = p1 as SearchSuggestion
                valueState.value = suggestion
                onChange(QueryChange(suggestion.query()))
            }
            1 -> {
                // p1 is ignored; the submitted text is read from valueState.
                onChange(QuerySubmit((valueState.value as TextFieldValue).text))
            }
            else -> {
                val value = p1 as TextFieldValue
                // The handler is called before valueState is updated, so during the call it still
                // sees the previous value.
                onChange(QueryInput(value.text))
                valueState.value = value
            }
        }
    }
}

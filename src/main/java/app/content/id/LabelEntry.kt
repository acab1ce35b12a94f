package app.content.id

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A labelled entry of the account's label list. */
@Serializable
data class LabelEntry(val key: String, val label: String) {
    /** The entry as the label list stores and is keyed by it: its JSON form. */
    fun id(): String = Json.encodeToString(serializer(), this)
}

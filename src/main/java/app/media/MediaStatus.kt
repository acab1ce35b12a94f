package app.media

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray

/** Reads the stored records text of the account data. */
object MediaStatus {
    /** Empty text gives an empty list; otherwise the elements of the JSON array it holds. */
    @JvmStatic
    fun fromValue(value: String): List<JsonElement> =
        if (value.isEmpty()) emptyList() else Json.parseToJsonElement(value).jsonArray
}

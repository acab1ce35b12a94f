package app.paging.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * The serializer [SerializerCompanion] hands out for the paged model; the model's own fields are
 * not shown anywhere, so it is written and read as its JSON tree.
 */
object ModelSerializer : KSerializer<JsonElement> by JsonElement.serializer()

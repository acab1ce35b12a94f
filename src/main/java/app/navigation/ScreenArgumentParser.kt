/*
 * Turns a URL-safe Base64 string into a ConfigUpdate. The bytes are decoded, read as UTF-8 JSON
 * and deserialized with the nullable ConfigUpdate serializer.
 */
package app.navigation

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@OptIn(ExperimentalEncodingApi::class)
object ScreenArgumentParser {

    @JvmStatic
    fun parseScreenArgument(jsonString: String): ConfigUpdate? {
        var deserialized: ConfigUpdate? = null
        try {
            val thisJson: Json = Json.Default
            val nullableSerializer: KSerializer<ConfigUpdate?> = ConfigUpdate.serializer().nullable
            val resultByte: ByteArray = Base64.UrlSafe.decode(jsonString)
            val resultString = String(resultByte, Charsets.UTF_8)
            // A JSON literal null decodes to null through the nullable wrapper, which gives the
            // same result as a SerializationException caught below.
            deserialized = thisJson.decodeFromString(nullableSerializer, resultString)
        } catch (error: SerializationException) {
            // Malformed JSON yields no argument.
        }
        return deserialized
    }

    /**
     * Returns the serializer held lazily by ConfigUpdate's companion.
     */
    fun serializer(): KSerializer<ConfigUpdate> = ConfigUpdate.serializerLazy.value
}

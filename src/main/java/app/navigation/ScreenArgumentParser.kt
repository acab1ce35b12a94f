package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object ScreenArgumentParser {

    @JvmStatic
    fun parseScreenArgument(jsonString: String): ScreenArgument? {
        var deserialized: ScreenArgument? = null
        try {
            val thisJson: Json = Json.Default
            val nullableSerializer: KSerializer<ScreenArgument?> = ScreenArgument.serializer().nullable
            val resultByte: ByteArray = Jh.c_2.a(Jh.c_2.c, jsonString)
            val resultString = String(resultByte, Charsets.UTF_8)
            deserialized = thisJson.decodeFromString(nullableSerializer, resultString)
        } catch (error: SerializationException) {
            // Malformed JSON yields no argument.
        }
        return deserialized
    }

    /**
     * The serializer is created on first use and then shared.
     */
    fun serializer(): KSerializer<ScreenArgument> = ScreenArgument.serializerLazy.value
}

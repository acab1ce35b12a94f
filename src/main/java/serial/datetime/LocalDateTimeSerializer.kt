/*
 * Serializes a kotlinx LocalDateTime as a single string, writing its toString form and reading it
 * back through the java.time parser. Suppressing the visibility checks lets the code call the
 * library's non-public constructor that wraps a java.time value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial.datetime

import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val input = decoder.decodeString()
        try {
            // Malformed input surfaces as a DateTimeFormatException rather than the java.time
            // exception, so callers catch one kotlinx-datetime type.
            return LocalDateTime(java.time.LocalDateTime.parse(input))
        } catch (exception: java.time.format.DateTimeParseException) {
            throw DateTimeFormatException(exception)
        }
    }
}

/*
 * Serializes a kotlinx LocalTime as a single string: writing uses toString, and reading parses
 * with java.time and wraps the result. The file-level suppression lets the code reach the
 * library's non-public constructor that wraps a java.time time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial.datetime

import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalTime {
        val input = decoder.decodeString()
        return when (val format = LocalTime.Formats.ISO) {
            LocalTime.Formats.ISO -> {
                try {
                    // Reading accepts whatever the java.time ISO time parser accepts, and that
                    // parser's failures are rethrown as DateTimeFormatException.
                    LocalTime(java.time.LocalTime.parse(input))
                } catch (exception: java.time.format.DateTimeParseException) {
                    throw DateTimeFormatException(exception)
                }
            }
            else -> format.parse(input)
        }
    }
}

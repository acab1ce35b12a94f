/*
 * Serializes a kotlinx LocalDate as a single string: writing uses toString, and reading parses
 * with java.time and wraps the result. The file-level suppression lets the code reach the
 * library's non-public constructor that wraps a java.time date.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial.datetime

import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val input = decoder.decodeString()
        return when (val format = LocalDate.Formats.ISO) {
            LocalDate.Formats.ISO -> {
                try {
                    // A DateTimeParseException from java.time is rethrown as
                    // DateTimeFormatException, so callers see the same failure type that the
                    // kotlinx-datetime parsers use.
                    LocalDate(java.time.LocalDate.parse(input))
                } catch (exception: java.time.format.DateTimeParseException) {
                    throw DateTimeFormatException(exception)
                }
            }
            else -> format.parse(input)
        }
    }
}

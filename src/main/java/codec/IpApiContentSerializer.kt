/*
 * Converts IpApiContent to and from any kotlinx.serialization format by hand, using internal
 * serialization classes that the file-level suppressions and opt-in make reachable. The descriptor
 * lists the thirteen properties in a fixed order, and that index order ties childSerializers,
 * deserialize and serialize together: index i means the same property in all three. Decoding reads
 * every element in order when the decoder allows sequential mode, and otherwise loops over the
 * indices the decoder reports until it signals the end. Encoding writes a property only when it is
 * non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package codec

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

object IpApiContentSerializer : GeneratedSerializer<IpApiContent> {
    /**
     * Formats see the serial name given here as the type name. The count 13 must equal the number
     * of addElement calls, and the true flag marks each element optional, matching the null
     * defaults in IpApiContent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("action.ipapi.model.IpApiContent", this, 13).apply {
        addElement("query", true)
        addElement("status", true)
        addElement("country", true)
        addElement("countryCode", true)
        addElement("region", true)
        addElement("regionName", true)
        addElement("city", true)
        addElement("zip", true)
        addElement("lat", true)
        addElement("lon", true)
        addElement("timezone", true)
        addElement("isp", true)
        addElement("org", true)
    }

    /**
     * Element serializers in descriptor index order: indices 8 and 9 (lat, lon) are doubles, all
     * the others strings, and each one accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Reads one structure into thirteen locals and builds IpApiContent from them only after
     * endStructure has run.
     */
    override fun deserialize(decoder: Decoder): IpApiContent {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // decodeSequentially is true for decoders that guarantee every element arrives in
        // descriptor order, which lets the first branch skip index lookups.
        val seq = composite.decodeSequentially()

        // Each property starts as null, so an element absent from the input stays null in the
        // result.
        var query: String? = null
        var status: String? = null
        var country: String? = null
        var countryCode: String? = null
        var region: String? = null
        var regionName: String? = null
        var city: String? = null
        var zip: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var timezone: String? = null
        var isp: String? = null
        var org: String? = null

        if (seq) {
            // decodeNullableSerializableElement handles a null value itself, so the non-null
            // StringSerializer is enough here; the previous value is null because nothing has been
            // read yet.
            query = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, null) as String?
            status = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, null) as String?
            country = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, null) as String?
            countryCode = composite.decodeNullableSerializableElement(desc, 3, StringSerializer, null) as String?
            region = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, null) as String?
            regionName = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, null) as String?
            city = composite.decodeNullableSerializableElement(desc, 6, StringSerializer, null) as String?
            zip = composite.decodeNullableSerializableElement(desc, 7, StringSerializer, null) as String?
            lat = composite.decodeNullableSerializableElement(desc, 8, DoubleSerializer, null) as Double?
            lon = composite.decodeNullableSerializableElement(desc, 9, DoubleSerializer, null) as Double?
            timezone = composite.decodeNullableSerializableElement(desc, 10, StringSerializer, null) as String?
            isp = composite.decodeNullableSerializableElement(desc, 11, StringSerializer, null) as String?
            org = composite.decodeNullableSerializableElement(desc, 12, StringSerializer, null) as String?
        } else {
            var flag = true
            while (flag) {
                // The decoder returns the index of the next element present, or -1 once the
                // structure is exhausted, which ends the loop.
                val index = composite.decodeElementIndex(desc)
                when (index) {
                    -1 -> flag = false
                    // The current value is passed as the previous one, so for a key repeated in
                    // the input the later value wins; for example, two city entries keep the
                    // second. Any index outside 0..12 reaches the else branch and throws
                    // UnknownFieldException.
                    0 -> query = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, query) as String?
                    1 -> status = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, status) as String?
                    2 -> country = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, country) as String?
                    3 -> countryCode = composite.decodeNullableSerializableElement(desc, 3, StringSerializer, countryCode) as String?
                    4 -> region = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, region) as String?
                    5 -> regionName = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, regionName) as String?
                    6 -> city = composite.decodeNullableSerializableElement(desc, 6, StringSerializer, city) as String?
                    7 -> zip = composite.decodeNullableSerializableElement(desc, 7, StringSerializer, zip) as String?
                    8 -> lat = composite.decodeNullableSerializableElement(desc, 8, DoubleSerializer, lat) as Double?
                    9 -> lon = composite.decodeNullableSerializableElement(desc, 9, DoubleSerializer, lon) as Double?
                    10 -> timezone = composite.decodeNullableSerializableElement(desc, 10, StringSerializer, timezone) as String?
                    11 -> isp = composite.decodeNullableSerializableElement(desc, 11, StringSerializer, isp) as String?
                    12 -> org = composite.decodeNullableSerializableElement(desc, 12, StringSerializer, org) as String?
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure lets the decoder consume the end of the structure after the last element
        // and has to run before the object is returned.
        composite.endStructure(desc)

        // Arguments are positional in constructor order, which matches the descriptor order.
        return IpApiContent(query, status, country, countryCode, region, regionName, city, zip, lat, lon, timezone, isp, org)
    }

    /**
     * Writes properties in descriptor order, each under its own index, so a decoder reading them
     * back sees the same indices as deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: IpApiContent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // each field is written when the encoder asks for defaults or the value is set
        if (composite.shouldEncodeElementDefault(desc, 0) || value.query != null) {
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.query)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.status != null) {
            composite.encodeNullableSerializableElement(desc, 1, StringSerializer, value.status)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.country != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer, value.country)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.countryCode != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer, value.countryCode)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.region != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer, value.region)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.regionName != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer, value.regionName)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.city != null) {
            composite.encodeNullableSerializableElement(desc, 6, StringSerializer, value.city)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.zip != null) {
            composite.encodeNullableSerializableElement(desc, 7, StringSerializer, value.zip)
        }
        // lat and lon use DoubleSerializer at indices 8 and 9, and they must stay in step with
        // childSerializers and deserialize.
        if (composite.shouldEncodeElementDefault(desc, 8) || value.lat != null) {
            composite.encodeNullableSerializableElement(desc, 8, DoubleSerializer, value.lat)
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.lon != null) {
            composite.encodeNullableSerializableElement(desc, 9, DoubleSerializer, value.lon)
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || value.timezone != null) {
            composite.encodeNullableSerializableElement(desc, 10, StringSerializer, value.timezone)
        }
        if (composite.shouldEncodeElementDefault(desc, 11) || value.isp != null) {
            composite.encodeNullableSerializableElement(desc, 11, StringSerializer, value.isp)
        }
        if (composite.shouldEncodeElementDefault(desc, 12) || value.org != null) {
            composite.encodeNullableSerializableElement(desc, 12, StringSerializer, value.org)
        }
        // Closes the structure after the last element written.
        composite.endStructure(desc)
    }

    /**
     * IpApiContent has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

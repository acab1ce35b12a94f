/*
 * Holds one location record (address query, country, region, city, coordinates, timezone, ISP and
 * organisation) as nullable fields that default to null, so anything missing from the input stays
 * null; its serializer is the hand-written IpApiContentSerializer.
 */
package codec

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable(with = IpApiContentSerializer::class)
data class IpApiContent(
    val query: String? = null,
    val status: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val region: String? = null,
    val regionName: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val timezone: String? = null,
    val isp: String? = null,
    val org: String? = null,
) {
    companion object {
        /**
         * The lazy holder yields the same serializer object on every access and is exposed to Java
         * as a static field.
         */
        @JvmField
        val serializerLazy = lazy { IpApiContentSerializer }

        /** The JSON format lookups are decoded with; fields the model lacks are skipped. */
        val json = Json { ignoreUnknownKeys = true }
    }
}

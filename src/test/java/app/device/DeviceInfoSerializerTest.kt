/*
 * Checks DeviceInfoSerializer: a null model id is left out of the JSON and read back as null, and
 * a missing required field such as os fails decoding.
 */
package app.device

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceInfoSerializerTest {
    @Test
    fun roundTripsAndLeavesOutANullModelId() {
        val info = DeviceInfo("Acme", "Phone X", null, "Android", "15")
        val text = Json.encodeToString(DeviceInfoSerializer, info)
        assertEquals("""{"oem":"Acme","model":"Phone X","os":"Android","osVersion":"15"}""", text)
        assertEquals(info, Json.decodeFromString(DeviceInfoSerializer, text))
        // Gives oem and model lowercased with spaces removed, each followed by an underscore, so
        // "Acme" and "Phone X" give "acme_phonex_".
        assertEquals("acme_phonex_", CacheKeyProvider(info, 0).invoke())
    }

    @Test(expected = MissingFieldException::class)
    fun rejectsAMissingRequiredField() {
        Json.decodeFromString(DeviceInfoSerializer, """{"oem":"Acme","model":"X","osVersion":"15"}""")
    }
}

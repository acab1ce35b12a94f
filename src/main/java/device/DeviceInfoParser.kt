package device

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import telmeto.devicerecord.DeviceRecord

/**
 * Reads a profile's `deviceInfo`: the JSON list of the user's device records; an empty text has
 * none.
 */
object DeviceInfoParser {
    fun parse(deviceInfo: String): List<DeviceRecord> =
        if (deviceInfo.isEmpty()) emptyList()
        else Json.decodeFromString(ListSerializer(DeviceRecord.serializer()), deviceInfo)
}

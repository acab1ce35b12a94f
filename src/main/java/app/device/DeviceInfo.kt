package app.device

import kotlinx.serialization.Serializable

/**
 * The device a record describes: its maker, model, optional model id, OS name and OS version, in
 * the wire form [DeviceInfoSerializer] writes.
 */
@Serializable(with = DeviceInfoSerializer::class)
data class DeviceInfo(
    val oem: String,
    val model: String,
    val modelId: String? = null,
    val os: String,
    val osVersion: String,
) {
    companion object {
        /** The fixed device info served where the device's own isn't read (DefinitionFactory3 kind 25): no maker, model or version. */
        @JvmField
        val DEFAULT = DeviceInfo("", "", null, "Android", "")
    }
}

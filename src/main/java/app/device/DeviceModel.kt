/*
 * Device manufacturer, model name and optional identifier, serialized through
 * DeviceModelSerializer.
 */
package app.device

import kotlinx.serialization.Serializable

@Serializable(with = DeviceModelSerializer::class)
data class DeviceModel(
    val manufacturer: String,
    val modelName: String,
    val modelIdentifier: String? = null,
)

package telmeto.devicerecord

import app.device.DeviceInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a device record for tracking user devices.
 *
 * @property deviceInfo Information about the device
 * @property lastUsedTime When this device was last used (epoch time in minutes)
 * @property fcmToken FCM token for this device (optional)
 */
@Serializable
data class DeviceRecord(
    @SerialName("device")
    val deviceInfo: DeviceInfo,
    val lastUsedTime: Long,
    val fcmToken: String? = null
)

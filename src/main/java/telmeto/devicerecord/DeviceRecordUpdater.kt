/*
 * Builds an updated device list for the signed-in user by merging a record for the current device
 * into the list stored on the user's profile. The user id comes from the locally cached profile,
 * then the full profile is fetched and its device info is parsed into records. An entry matching
 * on model and modelId is updated according to an OS version comparison, and a device with no
 * match is appended. The merged list is returned to the caller rather than written anywhere here.
 */
package telmeto.devicerecord

import telmeto.userprofile.UserProfileLocal

import app.device.DeviceInfo
import device.VersionComparison

import device.DeviceInfoParser

import app.usersync.UserRepository

import state.dataOrNull

import app.api.ApiClient

import version.compareVersions

class DeviceRecordUpdater(
    private val dataStore: ApiClient,
    private val deviceInfoProvider: DeviceInfo,
    private val userProfileRepository: UserRepository
) {
    suspend fun upsertDeviceRecord(
        fcmToken: String?
    ): List<DeviceRecord>? {
        val localProfile: UserProfileLocal? = userProfileRepository.localProfile.state.value.dataOrNull()
        // A missing local profile or user id ends the merge with null, and the next line does the
        // same when the profile fetch returns null.
        val userId = localProfile?.userId ?: return null
        
        val currentProfile = userProfileRepository.getUserProfile(userId) ?: return null
        val currentList = currentProfile.deviceInfo?.let { DeviceInfoParser.parse(it) }
        // Epoch minutes, truncated at each division: 1,700,000,123,456 ms gives 1,700,000,123 s
        // and then 28,333,335 minutes.
        val lastUsedTime = System.currentTimeMillis() / 1000 / 60  // in minute
        val record = DeviceRecord(
            deviceInfo = deviceInfoProvider,
            lastUsedTime = lastUsedTime,
            fcmToken = null
        ).copy(fcmToken = fcmToken)
        
        // Falls back to a fresh empty list when the profile has no device info, so the append
        // branch still works.
        val merged = currentList?.toMutableList() ?: mutableListOf()
        
        // Find an existing record with the same model name and device id
        val newDevice: DeviceInfo = record.deviceInfo
        // Yields -1 both when no entry matches and when the profile had no device list.
        val existingIndex = currentList?.indexOfFirst { 
            newDevice.model == it.deviceInfo.model && 
            newDevice.modelId == it.deviceInfo.modelId
        } ?: -1
        
        if (existingIndex >= 0) {
            val existingRecord: DeviceRecord = currentList?.getOrNull(existingIndex) ?: throw IllegalArgumentException("Required value was null.")
            val existingDevice: DeviceInfo = existingRecord.deviceInfo
            
            // Any exception thrown while reading or comparing the OS versions becomes Unknown,
            // which takes the overwrite path.
            val result: VersionComparison = try {
                val newVersion: String = newDevice.osVersion
                val oldVersion: String = existingDevice.osVersion
                compareVersions(newVersion, oldVersion)
            } catch (e: Exception) {
                VersionComparison.Unknown
            }
            
            when (result) {
                // Only an equal OS version keeps the stored record. Its time is refreshed, and its
                // token is replaced only by a non-null token that differs: a stored token A with a
                // new null token keeps A.
                VersionComparison.EqualTo -> {
                    // Same OS version - merge entries and use latest time
                    val mergedRecord = existingRecord.copy(lastUsedTime = record.lastUsedTime)
                    merged[existingIndex] = mergedRecord
                    
                    // Update FCM token if provided and different
                    if (record.fcmToken != null && existingRecord.fcmToken != record.fcmToken) {
                        merged[existingIndex] = mergedRecord.copy(fcmToken = record.fcmToken)
                    }
                }
                VersionComparison.GreaterThan -> {
                    // New version is greater - override old entry
                    merged[existingIndex] = record
                }
                // An older OS version on this device still replaces the stored entry, just as a
                // newer one does.
                VersionComparison.LessThan -> {
                    merged[existingIndex] = record
                }
                VersionComparison.Unknown -> {
                    // Cannot compare - default to overriding
                    merged[existingIndex] = record
                }
            }
        } else {
            // Device doesn't exist - add it
            merged.add(record)
        }
        
        val newList = if (merged.isEmpty()) null else merged
        return newList
    }
}

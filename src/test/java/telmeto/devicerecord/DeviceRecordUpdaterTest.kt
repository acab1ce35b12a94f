/*
 * Tests DeviceRecordUpdater.upsertDeviceRecord without Android. The helper builds an updater over
 * an empty ApiClient, a given current device and a repository. That repository returns the same
 * stored device list, as JSON, from both the local and the remote profile. The test then compares
 * the returned list for the same device and OS, and for a newer OS version.
 */
package telmeto.devicerecord

import app.api.ApiClient
import app.device.DeviceInfo
import app.result2.Result
import app.result2.SuccessResult
import app.usersync.UserRepository
import auth.LoginType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import telmeto.userprofile.UserProfileLocal
import telmeto.userprofile.UserProfileRemote

class DeviceRecordUpdaterTest {
    private fun updater(records: List<DeviceRecord>, device: DeviceInfo): DeviceRecordUpdater {
        // The records are stored as a JSON array string, the form the profiles hold them in.
        val stored = Json.encodeToString(ListSerializer(DeviceRecord.serializer()), records)
        // The local profile holds the stored JSON among otherwise empty, false, null or 1 values.
        val local = UserProfileLocal(
            "u1", null, false, 1, 1, 1, object : LoginType { override val value = "email" },
            emptyList(), emptyMap(), emptyList(), emptyList(), stored, emptyList(), emptyList(),
            emptyList(), null, false, emptyList(), emptyList(), false, false,
        )
        val repository = object : UserRepository {
            override val localProfile = object : UserRepository.ProfileState {
                override val state: StateFlow<Result> = MutableStateFlow(SuccessResult(local))
            }
            // Any user id gets a remote profile whose device list is the same stored JSON.
            override suspend fun getUserProfile(userId: String) = UserProfileRemote(userId = userId, deviceInfo = stored)
        }
        return DeviceRecordUpdater(object : ApiClient {}, device, repository)
    }

    @Test
    fun sameDeviceKeepsItsTokenOnTheSameOsAndIsReplacedOnAnother() = runBlocking {
        // The stored record has lastUsedTime 5 and a token.
        val old = DeviceRecord(DeviceInfo("oem", "Pixel", "p1", "Android", "14.0"), 5, "token")
        // Same OS version, no new token: the stored token stays, the time moves on.
        val same = updater(listOf(old), old.deviceInfo).upsertDeviceRecord(null)!!.single()
        assertEquals("token", same.fcmToken)
        assertEquals(true, same.lastUsedTime > 5)
        // A newer OS version replaces the record whole, token included.
        val newer = DeviceInfo("oem", "Pixel", "p1", "Android", "14.1")
        // For the newer OS, the whole result must be one record with the newer device info and a
        // null token.
        assertEquals(listOf(newer to null), updater(listOf(old), newer).upsertDeviceRecord(null)!!.map { it.deviceInfo to it.fcmToken })
    }
}

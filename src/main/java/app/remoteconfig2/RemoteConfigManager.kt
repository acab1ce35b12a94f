/*
 * Wraps a FirebaseRemoteConfig so that callers can read a raw value by key and run
 * fetch-and-activate or activate from coroutines, suspending until the Task completes.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import kotlinx.coroutines.tasks.await

class RemoteConfigManager(val remoteConfig: FirebaseRemoteConfig) {
    /**
     * The raw config value for the key.
     */
    fun getValue2(key: String): FirebaseRemoteConfigValue {
        return remoteConfig.getValue(key)
    }

    suspend fun fetchAndActivateSuspend(): Boolean {
        return remoteConfig.fetchAndActivate().await()
    }

    suspend fun activateSuspend(): Boolean{
        return remoteConfig.activate().await()
    }

}

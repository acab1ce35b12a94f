package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.tasks.await

class RemoteConfigManager(val remoteConfig: FirebaseRemoteConfig) {
    /**
     * The raw config value becomes the holder's delegate.
     */
    fun getValue2(key: String): ObjectHolder {
        return ObjectHolder(remoteConfig.getValue(key))
    }

    /**
     * Suspends until fetch and activation finish; await rethrows the task's failure.
     */
    suspend fun fetchAndActivateSuspend(): Boolean {
        return remoteConfig.fetchAndActivate().await()
    }

    suspend fun activateSuspend(): Boolean{
        return remoteConfig.activate().await()
    }

}

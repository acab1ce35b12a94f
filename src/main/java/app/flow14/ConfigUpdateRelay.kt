/*
 * Bridges Firebase real-time config updates to a Boolean callback. It reports true only when an
 * update names changed keys, and false for an empty update or an error.
 */
package app.flow14

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Listens to config updates and reports whether any keys were updated */
public class ConfigUpdateRelay(
    private val remoteConfig: FirebaseRemoteConfig,
    private val callback: (Boolean) -> Unit
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The fetch task is not awaited, so the callback runs immediately rather than after the
        // fetch completes.
        remoteConfig.fetch()
        callback(configUpdate.updatedKeys.isNotEmpty())
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        callback(false)
    }
}

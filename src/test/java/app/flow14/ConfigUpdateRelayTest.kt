/*
 * Checks that ConfigUpdateRelay reports to its callback whether a config update changed any keys.
 * An update with keys gives true, an update with no keys gives false, and an error also gives
 * false. The update helper builds a ConfigUpdate whose updated keys are the given strings.
 */
package app.flow14

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigUpdateRelayTest {
    private fun update(vararg keys: String) = object : ConfigUpdate() {
        override fun getUpdatedKeys(): Set<String> = keys.toSet()
    }

    @Test
    fun reportsWhetherAnUpdateChangedKeysAndErrorsAsNoChange() {
        val seen = mutableListOf<Boolean>()
        // The callback appends each Boolean it receives, so seen keeps the order of the calls.
        val relay = ConfigUpdateRelay(FirebaseRemoteConfig.getInstance()) { seen += it }

        relay.onUpdate(update("image_host_name"))
        relay.onUpdate(update())
        relay.onError(FirebaseRemoteConfigException("stream closed"))

        assertEquals(listOf(true, false, false), seen)
    }
}

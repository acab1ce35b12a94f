/*
 * Checks that ConfigInitializer over FeatureFlags registers 28 flag pairs, all with distinct keys,
 * and that each owner starts at its flag's default. The checked defaults are false for the
 * force-block flag, 120.0 for initialLevel, and wallpaperTierGold's own default value.
 */
package app.remoteconfig

import app.flow14.OwnerSourcePair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telmeto.config.FeatureFlags

@RunWith(RobolectricTestRunner::class)
class ConfigInitializerTest {
    private val flags = FeatureFlags(FirebaseRemoteConfig.getInstance())

    @Test
    fun registersEveryFlagOnceWithItsDefault() {
        // Only OwnerSourcePair items are counted; any other kind of item in the list is ignored.
        val pairs = ConfigInitializer(flags).items.items.filterIsInstance<OwnerSourcePair>()

        assertEquals(28, pairs.size)
        // A set of 28 keys across 28 pairs means no key is registered twice.
        assertEquals(28, pairs.map { it.source.key }.toSet().size)
        val blockAll = pairs.single { it.source.key == "zzz_force_block_all_app_usage" }
        assertEquals(false, blockAll.owner.value)
        // The pair is matched by identity to the flag object, not by key.
        val initialLevel = pairs.single { it.source === flags.initialLevel }
        assertEquals(120.0, initialLevel.owner.value)
        assertEquals(flags.wallpaperTierGold.default, pairs.single { it.source === flags.wallpaperTierGold }.owner.value)
    }
}

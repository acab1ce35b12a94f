/*
 * Shows that ConfigParam values work as map keys by type. A HashMap filled with three params'
 * instances and defaults returns the registered default for any other instance of the same type,
 * whatever its arguments. Instances of two different param types are not equal.
 */
package app.remoteconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ConfigParamTest {

    @Test
    fun paramsKeyDefaultsByTypeNotByInstance() {
        val defaults = HashMap<ConfigParam, Any>()
        listOf(FeedAdsEnabledParam.instance, RewardAdsMaxCountToUnlockSingleParam.instance, RewardAdsInternalProbabilityParam.instance)
            .forEach { defaults[it] = it.defaultValue }
        // A second instance of a param type, whatever its arguments, finds the registered default.
        assertEquals(true, defaults[FeedAdsEnabledParam(false, "other")])
        assertEquals(2L, defaults[RewardAdsMaxCountToUnlockSingleParam.instance])
        assertEquals(0.0, defaults[RewardAdsInternalProbabilityParam.instance])
        // The cast lets the two instances be compared as ConfigParam; despite similar names, these
        // two types stay unequal.
        assertFalse(FeedAdsEnabledParam.instance == (RewardAdsEnabledParam.instance as ConfigParam))
    }

}

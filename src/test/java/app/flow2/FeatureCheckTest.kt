package app.flow2

import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureCheckTest {
    private fun checks(vararg states: ProductState): List<Any?> {
        val source = ConfigValueSource(ConfigOptions(states.toSet()))
        // Each kind from 0 to 4 is checked against the same set. For example, with only
        // FeatureKeyG in the set, kinds 3 and 4 return true; with FeatureKeyD and FeatureKeyF,
        // kinds 0 and 2 do.
        return (0..4).map { FeatureCheck(source, it).invoke() }
    }

    @Test
    fun kindsZeroToTwoAskForDEAndFAndEveryOtherKindForG() {
        assertEquals(listOf(false, true, false, false, false), checks(FeatureKeyE))
        assertEquals(listOf(true, false, true, false, false), checks(FeatureKeyD, FeatureKeyF))
        assertEquals(listOf(false, false, false, true, true), checks(FeatureKeyG))
    }
}

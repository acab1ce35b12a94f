/*
 * Steps one licence flow through every LicenseStateType in declaration order and reads
 * LicensePremiumStatus's first answer for each; only the first state yields true.
 */
package app.premium

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.licenceRepository

class LicensePremiumStatusTest {
    @Test
    fun onlyAnActiveLicenceIsPremium() = runTest {
        val licence = MutableStateFlow(LicenseStateType.Pending)
        val status = LicensePremiumStatus(licenceRepository(licence, backgroundScope))

        // The value is set before first() runs, so each answer reflects the state just set.
        val answers = LicenseStateType.entries.map { licence.value = it; status.status().first() }

        assertEquals(listOf(true, false, false), answers)
    }
}

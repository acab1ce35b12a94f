/*
 * Robolectric tests of ProcessInfoImpl, which reports the current process name and splits it at
 * the colon. Each test sets the name through ShadowApplication before building a new instance from
 * the application context, so the instance reads the name that test set.
 */
package app.rewardad.process

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class ProcessInfoImplTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun suffixAfterColonMarksASecondaryProcess() {
        ShadowApplication.setProcessName("com.telmeto:ads")
        val info = ProcessInfoImpl(context)
        assertEquals("com.telmeto:ads", info.getProcessName())
        // The suffix keeps its colon: "com.telmeto:ads" yields ":ads".
        assertEquals(":ads", info.getProcessNameSuffix())
        assertFalse(info.isDefaultProcess())
    }

    @Test
    fun nameWithoutColonIsTheDefaultProcess() {
        ShadowApplication.setProcessName("com.telmeto")
        val info = ProcessInfoImpl(context)
        // With no colon in the name the suffix is null, and that process counts as the default
        // one.
        assertNull(info.getProcessNameSuffix())
        assertTrue(info.isDefaultProcess())
    }
}

package app.di3

import app.license.ConfigResultSink
import app.license.LicenseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ModuleHolderTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theStartServesOneLicenceSinkFromModuleHolder() {
        val koin = GlobalContext.get()

        koin.get<ConfigResultSink>().submit(LicenseInfo(4645))

        assertSame(koin.get<ConfigResultSink>(), koin.get<ConfigResultSink>())
        assertEquals(LicenseInfo(4645), koin.get<ConfigResultSink>().license.value)
    }
}

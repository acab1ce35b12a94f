package app.di3

import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.settings8.PlayerSnapshot
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proto.CrashTrackerHolder
import telmeto.application.MainApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ModuleHolderTest {
    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    @Test
    fun theStartServesOneLicenceSinkFromModuleHolder() {
        // The player snapshot's module is not built yet; the sink only takes it.
        val snapshot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerSnapshot::class.java)) { _, _, _ -> null } as PlayerSnapshot
        loadKoinModules(module { single { snapshot } })
        val koin = GlobalContext.get()

        koin.get<ConfigResultSink>().submit(LicenseInfo(4645))

        assertSame(koin.get<ConfigResultSink>(), koin.get<ConfigResultSink>())
        assertEquals(LicenseInfo(4645), koin.get<ConfigResultSink>().license.value)
    }
}

/*
 * Builds a Koin scope whose AccountRepository factory counts its builds. It checks that
 * LazyKindProvider resolves the type for its kind only on the first get and returns the same
 * instance afterwards, and that ProviderByKind resolves another kind.
 */
package app.di3

import app.account.AccountRepository
import app.remotesettings.RemoteSettingsSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import tracking.Database

class LazyKindProviderTest {

    private var built = 0

    private val koin = koinApplication {
        modules(module {
            // A factory builds a new instance on every resolve, so built staying at 1 across two
            // gets shows the provider keeps the first one.
            factory<AccountRepository> { built++; object : AccountRepository {} }
            factory<RemoteSettingsSource> { object : RemoteSettingsSource { override fun currentState() = throw UnsupportedOperationException() } }
            factory<Database> { object : Database {} }
        })
    }.koin

    private val scope = koin.createScope("test", named("test"))

    @Test
    fun resolvesItsKindFromTheScopeOnceOnFirstGet() {
        val provider = LazyKindProvider(scope, 5)
        assertEquals(0, built)
        val first = provider.get()
        assertSame(first, provider.get())
        assertEquals(1, built)
        assertTrue(first is AccountRepository)
        assertTrue(LazyKindProvider(scope, 7).get() is RemoteSettingsSource)
        assertTrue(ProviderByKind(scope, 9).get() is Database)
    }
}

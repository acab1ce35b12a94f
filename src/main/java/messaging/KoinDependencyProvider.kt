/*
 * Acts as a lazy factory: each invoke looks up one dependency from the service's Koin container,
 * picked by the index given at construction.
 */
package messaging

import telmeto.messaging.MainFirebaseMessagingService
import app.flow.session.ConnectivityMonitor
import app.download.Downloader as ProductState
import app.resolution.Network2
import source.PreferencesRepository

internal class KoinDependencyProvider(
    private val index: Int,
    private val service: MainFirebaseMessagingService,
) : () -> Any {
    /**
     * Index 0 gives Network2, 1 ScopeResolver, 2 the Downloader and 3 PreferencesRepository. Any
     * other value, negatives included, falls through to ConnectivityMonitor; for example, index 7
     * yields ConnectivityMonitor. Nothing is cached, so every call repeats the lookup.
     */
    override fun invoke(): Any = when (index) {
        0 -> service.getKoin().get<Network2>()
        1 -> service.getKoin().get<Any>(
            clazz = ScopeResolver::class,
            qualifier = null,
            parameters = null
        )

        2 -> service.getKoin().get<Any>(
            clazz = ProductState::class,
            qualifier = null,
            parameters = null
        )

        3 -> service.getKoin().get<Any>(
            clazz = PreferencesRepository::class,
            qualifier = null,
            parameters = null
        )

        else -> service.getKoin().get<Any>(
            clazz = ConnectivityMonitor::class,
            qualifier = null,
            parameters = null
        )
    }
}

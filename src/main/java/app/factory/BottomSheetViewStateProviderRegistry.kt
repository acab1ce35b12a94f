/*
 * Keeps `HandleFactory` providers in a `PathBuilder`'s items list. Registering appends a provider
 * and refuses duplicates; unregistering removes one and ignores any provider not held.
 */
package app.factory

import app.path.PathBuilder
import app.flow3.ConfigValueReader
import app.settings7.Logger
import app.factory.HandleFactory as ConfigValueSource

/**
 * Maintains a list of [ConfigValueSource] instances and allows registering and unregistering them.
 */
class BottomSheetViewStateProviderRegistry : ConfigValueReader {

    val viewStateProviders = PathBuilder(0)

    fun register(provider: ConfigValueSource) {
        provider.toString()
        val providers = viewStateProviders.items
        // Registering a provider equal to one already held throws `IllegalArgumentException`, so
        // the list never holds duplicates.
        if (providers.contains(provider))
            throw IllegalArgumentException("BottomSheetViewStateProviderFactory already registered: $provider")
        providers.add(provider)
        provider.toString()
    }

    fun unregister(provider: ConfigValueSource) {
        provider.toString()
        val providers = viewStateProviders.items
        // Unregistering a provider that is not held returns without changing the list.
        if (!providers.contains(provider)) {
            provider.toString()
            return
        }
        // `last` is read before removal, so it still refers to the newest entry. `remove` deletes
        // only the first equal entry.
        val last = providers.lastOrNull()
        providers.remove(provider)
        if (last != provider) {
            provider.toString()
        } else {
            provider.toString()
        }
    }

    companion object {
        @JvmField
        val logger = Logger(6, "BottomSheetViewStateProviderManager", false)
    }
}

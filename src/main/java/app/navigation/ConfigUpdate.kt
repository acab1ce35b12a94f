package app.navigation

import kotlinx.serialization.KSerializer

/**
 * Base of every screen argument: what a navigation to a screen carries (the screen and its
 * parameters). Each screen's argument subclasses it.
 */
abstract class ConfigUpdate {
    companion object {
        /** The sealed serializer of every argument (ScreenArgumentRegistry kind 0), built on first use. */
        @Suppress("UNCHECKED_CAST")
        val serializerLazy: Lazy<KSerializer<ConfigUpdate>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ScreenArgumentRegistry(0)() as KSerializer<ConfigUpdate> }

        fun serializer(): KSerializer<ConfigUpdate> = serializerLazy.value
    }
}

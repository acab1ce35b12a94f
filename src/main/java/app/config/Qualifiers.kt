package app.config

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that SingleDefinitions2.kt names from this package; each one is named after
 * its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val dispatcher: Qualifier = named("dispatcher")
    @JvmField val secondaryDispatcher: Qualifier = named("secondaryDispatcher")
    @JvmField val serviceStore: Qualifier = named("serviceStore")
}

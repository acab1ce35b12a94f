package config

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that DefinitionDispatcher.kt, SingleDefinitions.kt name from this package;
 * each one is named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val mainDispatcher: Qualifier = named("mainDispatcher")
    @JvmField val taskScope: Qualifier = named("taskScope")
}

package app.modules

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that SingleDefinition.kt, SingleDefinitionFactory3.kt name from this
 * package; each one is named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val alternateId: Qualifier = named("alternateId")
    @JvmField val background: Qualifier = named("background")
    @JvmField val dataProvider: Qualifier = named("dataProvider")
    @JvmField val fallbackProvider: Qualifier = named("fallbackProvider")
    @JvmField val io: Qualifier = named("io")
    @JvmField val localDispatcher: Qualifier = named("localDispatcher")
    @JvmField val primaryProvider: Qualifier = named("primaryProvider")
    @JvmField val uiProvider: Qualifier = named("uiProvider")
    @JvmField val workDispatcher: Qualifier = named("workDispatcher")
}

package qualifier

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that DefinitionFactory2.kt names from this package; each one is named after
 * its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val backgroundDispatcher: Qualifier = named("backgroundDispatcher")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val primaryLazy: Qualifier = named("primaryLazy")
    @JvmField val secondaryLazy: Qualifier = named("secondaryLazy")
    @JvmField val uiDispatcher: Qualifier = named("uiDispatcher")
}

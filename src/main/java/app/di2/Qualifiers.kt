package app.di2

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that DefinitionFactory3.kt names from this package; each one is named after
 * its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val defaultSettingsSource: Qualifier = named("defaultSettingsSource")
    @JvmField val flaggedSettingsSource: Qualifier = named("flaggedSettingsSource")
    @JvmField val imageSources: Qualifier = named("imageSources")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val mainDispatcher: Qualifier = named("mainDispatcher")
    @JvmField val primaryBackend: Qualifier = named("primaryBackend")
    @JvmField val secondaryBackend: Qualifier = named("secondaryBackend")
}

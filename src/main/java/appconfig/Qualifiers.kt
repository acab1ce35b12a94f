package appconfig

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that SingleDefinitions3.kt names from this package; each one is named after
 * its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val defaultBilling: Qualifier = named("defaultBilling")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val mainDispatcher: Qualifier = named("mainDispatcher")
    @JvmField val permissionCenter: Qualifier = named("permissionCenter")
    @JvmField val scopeProvider: Qualifier = named("scopeProvider")
    @JvmField val warmUpService: Qualifier = named("warmUpService")
}

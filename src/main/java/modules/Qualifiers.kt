package modules

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that LambdaDispatcher.kt, ModuleDefinition.kt name from this package; each
 * one is named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val accountSettings: Qualifier = named("accountSettings")
    @JvmField val alternateScope: Qualifier = named("alternateScope")
    @JvmField val appPreferences: Qualifier = named("appPreferences")
    @JvmField val defaultScope: Qualifier = named("defaultScope")
    @JvmField val disabledLicenseCache: Qualifier = named("disabledLicenseCache")
    @JvmField val disabledUserData: Qualifier = named("disabledUserData")
    @JvmField val enabledLicenseCache: Qualifier = named("enabledLicenseCache")
    @JvmField val enabledUserData: Qualifier = named("enabledUserData")
    @JvmField val licenseSettings: Qualifier = named("licenseSettings")
    @JvmField val rawPreferences: Qualifier = named("rawPreferences")
    @JvmField val statePreferences: Qualifier = named("statePreferences")
    @JvmField val syncScope: Qualifier = named("syncScope")
    @JvmField val syncSettings: Qualifier = named("syncSettings")
    @JvmField val userPreferences: Qualifier = named("userPreferences")
}

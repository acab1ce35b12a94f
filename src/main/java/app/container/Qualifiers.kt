package app.container

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that DefinitionDispatcher3.kt names from this package; each one is named
 * after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val dispatcherQualifier: Qualifier = named("dispatcherQualifier")
    @JvmField val fallbackAccountQualifier: Qualifier = named("fallbackAccountQualifier")
    @JvmField val fallbackDeviceInfoQualifier: Qualifier = named("fallbackDeviceInfoQualifier")
    @JvmField val languageQualifier: Qualifier = named("languageQualifier")
    @JvmField val primaryAccountQualifier: Qualifier = named("primaryAccountQualifier")
    @JvmField val primaryDeviceInfoQualifier: Qualifier = named("primaryDeviceInfoQualifier")
    @JvmField val primarySettingsQualifier: Qualifier = named("primarySettingsQualifier")
    @JvmField val secondarySettingsQualifier: Qualifier = named("secondarySettingsQualifier")
    @JvmField val settingsQualifier: Qualifier = named("settingsQualifier")
    @JvmField val tertiarySettingsQualifier: Qualifier = named("tertiarySettingsQualifier")
}

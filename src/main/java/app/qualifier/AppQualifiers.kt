/*
 * Builds each string qualifier once, when the object is first initialised, and shares that
 * instance with every caller. Koin compares these qualifiers by their text, so a renamed string
 * here no longer matches a definition bound under the old text. @JvmField makes each one a plain
 * static field that Java code reads without a getter.
 */
package app.qualifier

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that ModuleDefinitions2.kt binds its same-typed singles under; each one is
 * named after its own field (the code shows no other text for them).
 */
object AppQualifiers {
    /**
     * The names run in alphabetical order, and no two texts in this object are equal, so no two
     * fields resolve the same definition.
     */
    @JvmField val analyticsFlow: Qualifier = named("analyticsFlow")
    @JvmField val appEventFlow: Qualifier = named("appEventFlow")
    @JvmField val appFlow: Qualifier = named("appFlow")
    @JvmField val appIdentifier: Qualifier = named("appIdentifier")
    @JvmField val appStateFlow: Qualifier = named("appStateFlow")
    @JvmField val appVersionName: Qualifier = named("appVersionName")
    @JvmField val billing: Qualifier = named("billing")
    @JvmField val cachePreferences: Qualifier = named("cachePreferences")
    @JvmField val componentFlow: Qualifier = named("componentFlow")
    @JvmField val coreFlow: Qualifier = named("coreFlow")
    @JvmField val coreSyncFlow: Qualifier = named("coreSyncFlow")
    /**
     * The five preference qualifiers (cache, default, session, user and widget) have distinct
     * texts, so each keeps its own binding apart from the other four.
     */
    @JvmField val defaultPreferences: Qualifier = named("defaultPreferences")
    @JvmField val featureEventFlow: Qualifier = named("featureEventFlow")
    @JvmField val featureFlow: Qualifier = named("featureFlow")
    @JvmField val featureStateFlow: Qualifier = named("featureStateFlow")
    @JvmField val launchIntent: Qualifier = named("launchIntent")
    @JvmField val mainHandler: Qualifier = named("mainHandler")
    @JvmField val processFlow: Qualifier = named("processFlow")
    @JvmField val sessionPreferences: Qualifier = named("sessionPreferences")
    @JvmField val settingsErrorFlow: Qualifier = named("settingsErrorFlow")
    @JvmField val settingsEventFlow: Qualifier = named("settingsEventFlow")
    @JvmField val settingsFlow: Qualifier = named("settingsFlow")
    @JvmField val settingsResultFlow: Qualifier = named("settingsResultFlow")
    @JvmField val settingsSyncFlow: Qualifier = named("settingsSyncFlow")
    @JvmField val systemFlow: Qualifier = named("systemFlow")
    @JvmField val userPreferences: Qualifier = named("userPreferences")
    @JvmField val widgetPreferences: Qualifier = named("widgetPreferences")
}

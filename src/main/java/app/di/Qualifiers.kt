package app.di

import bk.values.StringValue
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that AppSingleDefinitions.kt, CoreSingleDefinitions.kt,
 * SingleDefinitionFactory.kt name from this package; each one is named after its own field (the
 * code shows no other text for them). `providerKind` is handed to `app.di3.ProviderByKind`'s key
 * constructor, which takes a `StringValue`.
 */
object Qualifiers {
    @JvmField val builderProvider: Qualifier = named("builderProvider")
    @JvmField val defaultDispatcher: Qualifier = named("defaultDispatcher")
    @JvmField val failureBroadcastRegistry: Qualifier = named("failureBroadcastRegistry")
    @JvmField val fallbackBuilderProvider: Qualifier = named("fallbackBuilderProvider")
    @JvmField val firstStateProvider: Qualifier = named("firstStateProvider")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val lazyProvider: Qualifier = named("lazyProvider")
    @JvmField val mainProcessResult: Qualifier = named("mainProcessResult")
    @JvmField val otherProcessResult: Qualifier = named("otherProcessResult")
    @JvmField val providerKind: StringValue = StringValue("providerKind")
    @JvmField val secondStateProvider: Qualifier = named("secondStateProvider")
    @JvmField val settingsBackend: Qualifier = named("settingsBackend")
    @JvmField val settingsQualifier: Qualifier = named("settingsQualifier")
    @JvmField val successBroadcastRegistry: Qualifier = named("successBroadcastRegistry")
    @JvmField val thirdStateProvider: Qualifier = named("thirdStateProvider")
}

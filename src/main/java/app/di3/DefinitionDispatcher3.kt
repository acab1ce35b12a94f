/*
 * Builds dependency objects for a Koin container, with one instance picking a single recipe by its
 * integer kind each time it is invoked. Each invocation resolves collaborators from the given
 * Scope, then either constructs a new object, returns one already bound in the scope, or returns a
 * shared object. Some kinds choose their result at runtime from the current process name or from
 * whether the build flavor is in test mode. The ParametersHolder argument is never read.
 */
package app.di3

import app.timer.ApiClient
import app.billing.purchase.isTestMode
import app.flavor.BuildFlavor
import app.di.AppContainer
import app.container.Qualifiers
import app.imagespec.ImageSpecFactory as Crypto
import data.ItemsProvider as DeferredValueFactory
import datastore.DataStoreDelegate as SettingDelegate
import app.download2.NotificationStore
import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import app.flow14.RemoteConfigReader
import app.flow3.EventBus
import app.flow3.ProductionSupport
import app.flow3.ScopeConfig
import app.flow3.TestSupport
import app.holder.Holder
import app.identity.AppConfig
import app.identity.PreferenceStore
import app.identity.SettingsRegistry
import app.items.ItemRepository
import app.items.ItemStore
import app.pkginfo.AccountManager
import app.player.PlayerState
import app.playersession.PlayerSessionStore
import app.provider.LazyProvider
import app.registry.Registry
import app.resource.ResourceRef
import app.rewardad.process.ProcessInfo
import sizing.SizeResolver as SearchRepository
import app.settings4.DeviceInfo
import app.identity.SettingsRegistry as SettingsRepository
import app.settings4.SettingsSource
import app.settings6.AllSettings
import app.settings6.SettingsBackend
import app.settings8.PlayerSnapshot
import app.settings8.PlayerSnapshotAdapter
import app.strings.DefaultLanguageHolder
import app.strings.EnglishLanguage
import app.strings.LanguageListHolder
import sync.SyncEngine
import app.taskconfig.TaskSettings
import app.tasks.TaskRunner
import app.tasks.TaskScheduler
import app.typeface.TypefaceCache
import app.upload.UploadController
import app.upload.UploadSettings
import app.upload.UploadStore
import upload.Uploader
import app.viewstate.ViewStateProviderRegistry
import app.visibility.HiddenVisibilityState
import app.visibility.VisibilityState
import app.wallpaper2.WallpaperMonitor
import kotlinx.coroutines.CoroutineScope
import mediaimage.MediaImageRepository
import mediaimage.MediaMapConfigProvider as MediaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The kind is fixed at construction. Each invocation maps it to exactly one branch of the when,
 * and kinds outside 0 to 28 share the final branch.
 */
class DefinitionDispatcher3(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both qualifiers are read on every call, even when the chosen branch uses neither.
        val dispatcherQualifier = Qualifiers.dispatcherQualifier
        val settingsQualifier = Qualifiers.settingsQualifier
        return when (kind) {
            // Branches that only call scope.get act as aliases: they return whatever instance the
            // scope already holds for that type.
            0 -> { scope.get<WallpaperMonitor>() }
            1 -> {
                PlayerSnapshotAdapter(
                    scope.get<PreferenceStore>(),
                    scope.get<ApiClient>(),
                    scope.get<ResourceRef>()
                )
            }
            2 -> { scope.get<DefaultLanguageHolder>(Qualifiers.languageQualifier) }
            3 -> { scope.get<LanguageListHolder>() }
            4 -> { LanguageListHolder(scope.get<DeferredValueFactory>()) }
            5 -> { Holder(0) }
            6 -> {
                EnglishLanguage.instance
                DefaultLanguageHolder()
            }
            7 -> { scope.get<TypefaceCache>() }
            8 -> {
                // The process decides which provider is used, and only that provider's get is
                // called. The cast throws ClassCastException if the provider yields something
                // other than a DeviceInfo.
                val processInfo = scope.get<ProcessInfo>()
                val primaryDeviceInfo = scope.get<LazyProvider>(Qualifiers.primaryDeviceInfoQualifier)
                val fallbackDeviceInfo = scope.get<LazyProvider>(Qualifiers.fallbackDeviceInfoQualifier)
                if (processInfo.isDefaultProcess()) { primaryDeviceInfo.get() as DeviceInfo }
                else { fallbackDeviceInfo.get() as DeviceInfo }
            }
            9 -> {
                SettingsRepository(
                    scope.get<AppConfig>(),
                    scope.get<SettingsBackend>(settingsQualifier),
                    scope.get<SettingDelegate>(),
                    scope.get<CoroutineScope>(dispatcherQualifier)
                )
            }
            10 -> { SettingsSource(scope.get<SettingsRegistry>()) }
            11 -> {
                UploadController(
                    scope.get<UploadStore>(),
                    scope.get<UploadSettings>(),
                    scope.get<Crypto>(),
                    scope.get<Uploader>()
                )
            }
            12 -> { ItemRepository(scope.get<ItemStore>()) }
            13 -> { TaskRunner(scope.get<CoroutineScope>(dispatcherQualifier)) }
            14 -> {
                // Both lookups run and their results are discarded. If either type cannot be
                // resolved, scope.get throws before the store is built. Kind 15 follows the same
                // steps.
                scope.get<PlayerState>()
                scope.get<PlayerSnapshot>()
                PlayerSessionStore()
            }
            15 -> {
                scope.get<PlayerState>()
                scope.get<PlayerSnapshot>()
                PlayerSessionStore()
            }
            16 -> { scope.get<MediaImageRepository>() }
            17 -> { TaskScheduler(scope.get<TaskSettings>()) }
            18 -> {
                // The order is fixed: primary, secondary, tertiary, then the general settings
                // backend. AllSettings receives them in that order.
                val backends = listOf(
                    scope.get<SettingsBackend>(Qualifiers.primarySettingsQualifier),
                    scope.get<SettingsBackend>(Qualifiers.secondarySettingsQualifier),
                    scope.get<SettingsBackend>(Qualifiers.tertiarySettingsQualifier),
                    scope.get<SettingsBackend>(settingsQualifier)
                )
                AllSettings(backends)
            }
            19 -> {
                val processInfo = scope.get<ProcessInfo>()
                val primaryAccount = scope.get<LazyProvider>(Qualifiers.primaryAccountQualifier)
                val fallbackAccount = scope.get<LazyProvider>(Qualifiers.fallbackAccountQualifier)
                // A null suffix skips the wallpaper check and falls through to the default-process
                // test.
                val processName = processInfo.getProcessNameSuffix()
                // The wallpaper process uses its own account; the main and restart processes share the primary one.
                if (processName != null && processName.endsWith(":livewallpaper")) {
                    fallbackAccount.get() as AccountManager
                } else if (processInfo.isDefaultProcess()) {
                    primaryAccount.get() as AccountManager
                } else {
                    // The suffix is read again here and once more for the message. For example, a
                    // suffix ending ":phoenix" gets the primary account, a suffix ending ":sync"
                    // throws IllegalArgumentException, and a null suffix in a non-default process
                    // also throws.
                    val currentName = processInfo.getProcessNameSuffix()
                    if (currentName == null || !currentName.endsWith(":phoenix")) {
                        throw IllegalArgumentException("Unsupported process: ${processInfo.getProcessNameSuffix()}")
                    }
                    primaryAccount.get() as AccountManager
                }
            }
            20 -> { VisibilityState() }
            21 -> { HiddenVisibilityState() }
            22 -> { ViewStateProviderRegistry() }
            23 -> {
                val registry = Registry(0)
                LinkedHashMap<Any, Any>()
                registry
            }
            // Returns the object itself, not a new instance, so every caller of this kind shares
            // it.
            24 -> { RemoteConfigReader }
            25 -> {
                // The flavor is read from AppContainer.environment and cast to BuildFlavor, so a
                // different value type fails with ClassCastException. In test mode the TestSupport
                // object is returned, otherwise the ProductionSupport object.
                if (isTestMode(AppContainer.environment.value as BuildFlavor)) { TestSupport }
                else { ProductionSupport }
            }
            26 -> {
                // In test mode this throws before ScopeConfig is looked up. Otherwise it builds a
                // new CoroutineScope on ScopeConfig's IO dispatcher on every invocation.
                if (isTestMode(AppContainer.environment.value as BuildFlavor)) { throw IllegalArgumentException("Use TestScope for testing") }
                CoroutineScope(scope.get<ScopeConfig>().ioDispatcher())
            }
            27 -> {
                // All eight collaborators are resolved in argument order. The first one that fails
                // stops construction.
                MediaImageRepository(
                    scope.get<MediaMapper>(),
                    scope.get<NotificationStore>(),
                    scope.get<ConnectivityMonitor>(),
                    scope.get<SearchRepository>(),
                    scope.get<SessionState>(),
                    scope.get<SyncEngine>(),
                    scope.get<ChannelHolder>(),
                    scope.get<EventBus>()
                )
            }
            28 -> {
                // Follows the same test-mode rule as kind 26, but uses the main dispatcher.
                if (isTestMode(AppContainer.environment.value as BuildFlavor)) { throw IllegalArgumentException("Use TestScope for testing") }
                CoroutineScope(scope.get<ScopeConfig>().mainDispatcher())
            }
            else -> {
                // Reached by every kind not listed above, for example 29 or -1. Each of these
                // yields a new scope on the default dispatcher, or throws in test mode.
                if (isTestMode(AppContainer.environment.value as BuildFlavor)) { throw IllegalArgumentException("Use TestScope for testing") }
                CoroutineScope(scope.get<ScopeConfig>().defaultDispatcher())
            }
        }
    }
}

/*
 * Builds app objects for a Koin-style container: each instance carries an integer kind, and invoke
 * turns that kind into one object by pulling its dependencies from the given Scope. Some kinds
 * construct new objects, some return shared objects without touching the scope, and some hand back
 * whatever the scope already resolves for another type. Several kinds pick an implementation at
 * runtime, based on refresh-rate count, a builder flag, the current process or the build flavor.
 * Kinds 0 through 28 are listed explicitly, and any other value builds a StateBinder. Dependencies
 * form chains across kinds, for example SearchRepository needs SearchSource, which needs
 * StateFlows.
 */
package app.di3

import action.image.bucket.StateFlows
import analytics.AnalyticsHolder
import android.content.Context
import app.device.DeviceEnvironment
import app.device.DeviceIdSource
import app.device.DeviceInfo
import app.deeplink.CollectionHandler
import app.flow12.FlagHolder
import app.flow3.EventBus
import app.flow8.ArtistRepository
import app.icon2.AppIconController
import app.images.PaymentGateway
import app.images.PaymentTracker
import app.viewmodel.ImagePrefetcherImpl
import app.imagehost.CartStore
import app.imagehost.NoOpHost
import app.init.ModuleInitializer
import app.init.ModuleInitializers
import app.identity.AppConfig
import app.identity.PreferenceStore
import app.identity.ReminderSettings
import app.pkginfo.AccountManager
import app.property.ConfigPropertyInitializer
import app.rewardad.process.ProcessInfo
import app.resolution.DisplayOptions
import app.resource.ResourceRef
import app.screen.ScreenPresenter
import app.screen.StateBinder
import app.settings4.ReminderNotifier
import app.settings4.ReminderSource
import app.settings4.SettingsEntries
import app.settings5.PackageNameHolder
import app.settings5.SettingsRepository
import app.settings6.SettingsBackend
import app.settings8.PlayerSnapshot
import app.ui.windowing.WindowStateSource
import app.activity.ActivityProvider
import app.viewmodel.DataSource
import app.viewmodel.StateHolder
import coil.ImageLoader
import billing.ExtraSourceDisabled
import billing.ExtraSourceEnabled
import crypto.AesGcmDecryptor
import datastore.DataStoreDelegate as SettingDelegate
import sourcing.AppContainer
import sourcing.Qualifiers
import display.CachedProfileSource
import display.RefreshRateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope as E_2
import flavor.BuildFlavor
import mediaimage.StoreWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.provider.LazyProvider
import receipt.ReceiptCache
import app.screen2.SettingsRegistry
import screen.Clock2
import screen.OnboardingStateImpl
import search.SearchRepository
import searchdata.SearchSource
import searchindex.SearchIndex
import setup.Builder
import app.account.AccountSource
import v4.RetryPolicy

/**
 * The kind is fixed when the instance is created, so one instance always yields the same branch;
 * implementing Function2 lets it stand where a definition lambda taking Scope and ParametersHolder
 * is expected.
 */
internal class ModuleDefinitions(
    private val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters argument is never read, and the result is typed Any, so the caller casts it
     * to the registered type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Wraps the StateFlows instance that the scope resolves, which kind 12 is able to build.
        0 -> StoreWrapper(
            scope.get<StateFlows>(),
        )

        1 -> {
            // For example, rates of [60] return inner itself, while [60, 120] wrap it in
            // CachedProfileSource.
            val inner = scope.get<RefreshRateProvider>()
            val snapshotRepository = scope.get<AccountSource>()
            val snapshotProvider = scope.get<ProcessInfo>()
            // The background-dispatcher qualifier is resolved here as a CoroutineScope, whereas
            // the final branch resolves the same qualifier as a CoroutineDispatcher.
            val dispatcher = scope.get<E_2>(qualifier = Qualifiers.backgroundDispatcher)
            // Only wrap the provider when it offers more than one mode.
            if (inner.supportedRefreshRatesHz.size > 1) {
                CachedProfileSource(
                    inner,
                    snapshotRepository,
                    snapshotProvider,
                    dispatcher,
                )
            } else {
                inner
            }
        }

        2 -> DeviceEnvironment(
            scope.get<Context>(),
            scope.get<ActivityProvider>(),
        )

        // The result is either a new OnboardingStateImpl or whatever the clock provider yields;
        // the cast throws ClassCastException if that value is not a Clock2.
        3 -> {
            val builder = scope.get<Builder>()
            // The provider is resolved even when the builder is enabled, so the clockProvider
            // binding must exist in both cases.
            val lazyClock = scope.get<LazyProvider>(
                qualifier = Qualifiers.clockProvider,
            )
            if (builder.isEnabled()) {
                OnboardingStateImpl().apply {
                    enabled = true
                    FlagHolder.create(enabled = false)
                    FlagHolder.create(enabled = true)
                }
            } else {
                lazyClock.get() as Clock2
            }
        }

        4 -> AesGcmDecryptor()
        // Reads two private SharedPreferences files, "settings" and the Android default
        // "<packageName>_preferences", as the primary and fallback sources.
        5 -> SettingsRepository(
            config = scope.get<AppConfig>(),
            primarySource = SettingsBackend(scope.get<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE)),
            fallbackSource = SettingsBackend(scope.get<Context>().getSharedPreferences(scope.get<Context>().packageName + "_preferences", Context.MODE_PRIVATE)),
            storageDelegate = scope.get<SettingDelegate>(),
            scope = scope.get<E_2>(qualifier = Qualifiers.backgroundDispatcher),
            resourceRef = scope.get<ResourceRef>(),
        )

        6 -> RetryPolicy(
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )

        // The string comes from the resourceValue-qualified binding, not from Context resources.
        7 -> ResourceRef(
            scope.get<String>(
                qualifier = Qualifiers.resourceValue,
            ),
            scope.get<DeviceIdSource>(),
        )

        // Both lazy providers are resolved, but get() is called on only one of them, chosen by
        // whether the current process is the default one.
        8 -> {
            val processInfo = scope.get<ProcessInfo>()
            val lazyDefaultSource = scope.get<LazyProvider>(
                qualifier = Qualifiers.defaultReminderSource,
            )
            val lazyServiceSource = scope.get<LazyProvider>(
                qualifier = Qualifiers.serviceReminderSource,
            )
            if (processInfo.isDefaultProcess()) lazyDefaultSource.get() as ReminderSource else lazyServiceSource.get() as ReminderSource
        }

        // Unlike kind 5, this branch takes its backend from the settingsBackend-qualified binding
        // instead of opening SharedPreferences itself.
        9 -> SettingsEntries(
            config = scope.get<AppConfig>(),
            store = scope.get<SettingsBackend>(
                qualifier = Qualifiers.settingsBackend,
            ),
            sink = scope.get<SettingDelegate>(),
            scope = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )

        // ReminderSettings is resolved first, so a missing binding for it makes this branch throw
        // before the notifier is created.
        10 -> {
            scope.get<ReminderSettings>()
            ReminderNotifier()
        }

        11 -> {
            // The flavor comes from the static AppContainer, not from the scope.
            val flavor = AppContainer.flavor
            val packageName = scope.get<AccountManager>().packageName()
            flavor.enabled == true
            PackageNameHolder(packageName)
        }

        // Uses the stateDispatcher qualifier rather than the background one used elsewhere.
        12 -> StateFlows(
            scope.get<WindowStateSource>(),
            scope.get<DeviceInfo>(),
            scope.get<DeviceEnvironment>(),
            scope.get<E_2>(
                qualifier = Qualifiers.stateDispatcher,
            ),
        )

        // Kinds 13, 14 and 16 return shared objects without resolving anything from the scope.
        13 -> AnalyticsHolder
        14 -> NoOpHost.INSTANCE

        15 -> PaymentGateway(
            scope.get<PlayerSnapshot>(),
        )

        16 -> CartStore
        // Hands back what the scope resolves for AppIconController instead of building a new one;
        // kinds 20 and 24 follow the same pattern.
        17 -> scope.get<AppIconController>()
        // PaymentTracker, which kind 19 constructs, is resolved before the new ReceiptCache is
        // returned.
        18 -> {
            scope.get<PaymentTracker>()
            ReceiptCache()
        }

        19 -> PaymentTracker()

        20 -> scope.get<ImageLoader>()
        21 -> {
            // Builds a Coil ImageLoader with default settings from the application Context.
            ImageLoader.Builder(scope.get<Context>()).build()
        }

        22 -> {
            // The extra source is resolved before the property initializer.
            val extraSources: List<ModuleInitializer> = listOf(
                if (BuildFlavor.isEnabled(scope)) {
                    scope.get<ExtraSourceEnabled>()
                } else {
                    ExtraSourceDisabled
                },
            )
            // listOfNotNull drops the null, so the list becomes [ConfigPropertyInitializer,
            // ExtraSourceEnabled] when the flavor is enabled and [ConfigPropertyInitializer,
            // ExtraSourceDisabled] otherwise; wrapping it in ArrayList gives ModuleInitializers
            // its own copy.
            ModuleInitializers(
                ArrayList(listOfNotNull<ModuleInitializer>(
                    scope.get<ConfigPropertyInitializer>(),
                    null,
                ).plus(extraSources)),
            )
        }

        23 -> StateHolder(
            scope.get<DataSource>(),
            scope.get<EventBus>(),
        )

        24 -> scope.get<ImagePrefetcherImpl>()
        // The ImageLoader resolved from the scope is passed as the tokenProvider argument.
        25 -> ImagePrefetcherImpl(
            context = scope.get<Context>(),
            tokenProvider = scope.get<ImageLoader>(),
        )

        26 -> SettingsRegistry(
            scope.get<DisplayOptions>(),
        )

        27 -> SearchSource(
            stateFlows = scope.get<StateFlows>(),
        )

        // Resolving this pulls in SearchSource and, through it, StateFlows, so kinds 12 and 27
        // must be resolvable as well.
        28 -> SearchRepository(
            searchSource = scope.get<SearchSource>(),
            searchIndex = scope.get<SearchIndex>(),
        )

        else -> StateBinder(
            scope.get<CollectionHandler>(),
            scope.get<ScreenPresenter>(),
            scope.get<ArtistRepository>(),
            scope.get<CoroutineDispatcher>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )
    }
}

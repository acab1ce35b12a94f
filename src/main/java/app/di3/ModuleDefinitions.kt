package app.di3

import action.image.bucket.StateFlows
import analytics.AnalyticsHolder
import android.content.Context
import app.device.DeviceEnvironment
import app.device.DeviceIdSource
import app.device.DeviceInfo
import app.dispatch.LambdaDispatcher
import app.deeplink.CollectionHandler
import app.flow12.FlagHolder
import app.flow3.EventBus
import app.flow8.ArtistRepository
import app.icon2.AppIconController
import app.images.PaymentGateway
import app.images.PaymentTracker
import app.images2.ImagePrefetcher
import app.imagehost.CartStore
import app.imagehost.ImageHostManager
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
import app.settings5.SettingsImpl
import app.settings6.SettingsBackend
import app.settings8.PlayerSnapshot
import app.ui.windowing.WindowStateSource
import app.ui3.Battery
import app.viewmodel.DataSource
import app.viewmodel.StateHolder
import auth.AuthRepository
import billing.ExtraSourceDisabled
import billing.ExtraSourceEnabled
import binding.AppBinding
import crypto.AesGcmDecryptor
import delegate.SettingDelegate
import sourcing.AppContainer
import sourcing.Qualifiers
import display.CachedProfileSource
import display.RefreshRateProvider
import factory.LazyFactory
import fj.E_2
import flavor.BuildFlavor
import mediaimage.StoreWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import provider.LazyProvider
import receipt.ReceiptCache
import registry.SettingsRegistry
import scopes.CoroutineScopeSource
import screen.Clock2
import screen.OnboardingStateImpl
import search.SearchRepository
import searchdata.SearchSource
import searchindex.SearchIndex
import setup.Builder
import snapshot.SnapshotRepository
import v4.RetryPolicy

/**
 * One factory object per definition: kind selects which instance to build, and any kind not
 * matched below (including negatives and values above 28) falls through to building a StateBinder.
 */
internal class ModuleDefinitions(
    private val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so each branch may return a different type; the caller must know
     * which kind produces which type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> StoreWrapper(
            stateFlows = scope.get<StateFlows>(),
        )

        1 -> {
            val inner = scope.get<RefreshRateProvider>()
            val snapshotRepository = scope.get<SnapshotRepository>()
            val snapshotProvider = scope.get<ProcessInfo>()
            val dispatcher = scope.get<E_2>(qualifier = Qualifiers.backgroundDispatcher)
            // Only wrap the provider when it offers more than one mode.
            if (inner.supportedModes().size > 1) {
                // The cached wrapper is built only when the provider reports at least two modes;
                // with zero or one mode the raw provider is returned unchanged.
                CachedProfileSource(
                    inner = inner,
                    snapshotRepository = snapshotRepository,
                    snapshotProvider = snapshotProvider,
                    dispatcher = dispatcher,
                )
            } else {
                inner
            }
        }

        2 -> DeviceEnvironment(
            context = scope.get<Context>(),
            battery = scope.get<Battery>(),
        )

        3 -> {
            val builder = scope.get<Builder>()
            val lazyClock = scope.get<LazyProvider<Clock2>>(
                qualifier = Qualifiers.clockProvider,
            )
            // When the builder is disabled this branch returns whatever the clock provider yields
            // instead of an OnboardingStateImpl, so callers cannot rely on the concrete type.
            if (builder.isEnabled()) {
                OnboardingStateImpl().apply {
                    enabled = true
                    // Both FlagHolder.create calls run for their effect inside apply; their
                    // results are discarded and the object returned is the OnboardingStateImpl.
                    FlagHolder.create(enabled = false)
                    FlagHolder.create(enabled = true)
                }
            } else {
                lazyClock.get()
            }
        }

        4 -> AesGcmDecryptor()
        5 -> SettingsImpl(
            preferenceStore = scope.get<PreferenceStore>(),
            appConfig = scope.get<AppConfig>(),
            maxFileSizeMb = scope.get<ResourceRef>(),
        )

        6 -> RetryPolicy(
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )

        7 -> ResourceRef(
            value = scope.get<String>(
                qualifier = Qualifiers.resourceValue,
            ),
            accountId = scope.get<DeviceIdSource>(),
        )

        8 -> {
            val processInfo = scope.get<ProcessInfo>()
            val lazyDefaultSource = scope.get<LazyProvider<ReminderSource>>(
                qualifier = Qualifiers.defaultReminderSource,
            )
            val lazyServiceSource = scope.get<LazyProvider<ReminderSource>>(
                qualifier = Qualifiers.serviceReminderSource,
            )
            // Only one of the two lazy sources is ever materialised, chosen by whether this is the
            // default process; both providers are still resolved so their definitions must exist
            // in every process.
            if (processInfo.isDefaultProcess()) lazyDefaultSource.get() else lazyServiceSource.get()
        }

        9 -> SettingsEntries(
            appConfig = scope.get<AppConfig>(),
            apiService = scope.get<SettingsBackend>(
                qualifier = Qualifiers.settingsBackend,
            ),
            contextUtils = scope.get<SettingDelegate>(),
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )

        10 -> {
            // ReminderSettings is resolved only so it is created before the notifier; the value
            // itself is not used.
            scope.get<ReminderSettings>()
            ReminderNotifier()
        }

        11 -> {
            val flavor = AppContainer.flavor
            val packageName = scope.get<AccountManager>().packageName()
            // This comparison's result is discarded; only the account manager's package name
            // affects the holder.
            flavor.enabled == true
            PackageNameHolder(packageName)
        }

        12 -> StateFlows(
            windowState = scope.get<WindowStateSource>(),
            userInfo = scope.get<DeviceInfo>(),
            env = scope.get<DeviceEnvironment>(),
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.stateDispatcher,
            ),
        )

        // Kinds 13 and 16 return shared objects, so every resolution yields the same instance
        // regardless of scope.
        13 -> AnalyticsHolder
        14 -> ImageHostManager(
            store = scope.get<PaymentGateway>(),
            tracker = scope.get<CartStore>(),
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )

        15 -> PaymentGateway(
            binding = scope.get<PlayerSnapshot>(),
        )

        16 -> CartStore
        // Kinds 17, 20 and 24 return an instance resolved from the scope rather than building one,
        // so they depend on those types being defined elsewhere in the same scope.
        17 -> scope.get<AppIconController>()
        18 -> {
            // PaymentTracker is resolved first so it exists before ReceiptCache is created; the
            // resolved instance is not passed in.
            scope.get<PaymentTracker>()
            ReceiptCache()
        }

        19 -> PaymentTracker()

        20 -> scope.get<AuthRepository>()
        21 -> {
            val appBinding = scope.get<AppBinding>()
            val coroutineScopeSource = scope.get<CoroutineScopeSource>()
            val lambdaDispatcher = LambdaDispatcher(
                selectors = 10,
                callbackRegistry = appBinding.application,
                callbackScope = coroutineScopeSource,
            )
            AuthRepository(
                filters = LazyFactory.create(
                    dispatcher = lambdaDispatcher,
                ),
            )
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
            ModuleInitializers(
                initializers = listOfNotNull<ModuleInitializer>(
                    scope.get<ConfigPropertyInitializer>(),
                    null,
                ).plus(extraSources),
            )
        }

        23 -> StateHolder(
            dataSource = scope.get<DataSource>(),
            eventBus = scope.get<EventBus>(),
        )

        24 -> scope.get<ImagePrefetcher>()
        25 -> ImagePrefetcher(
            imageCache = scope.get<AuthRepository>(),
            eventBus = scope.get<EventBus>(),
        )

        26 -> SettingsRegistry(
            displayOptions = scope.get<DisplayOptions>(),
        )

        27 -> SearchSource(
            stateFlows = scope.get<StateFlows>(),
        )

        28 -> SearchRepository(
            searchSource = scope.get<SearchSource>(),
            searchIndex = scope.get<SearchIndex>(),
        )

        else -> StateBinder(
            collectionHandler = scope.get<CollectionHandler>(),
            screenPresenter = scope.get<ScreenPresenter>(),
            artistRepository = scope.get<ArtistRepository>(),
            dispatcher = scope.get<E_2>(
                qualifier = Qualifiers.backgroundDispatcher,
            ),
        )
    }
}

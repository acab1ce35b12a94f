/*
 * Builds the container's singleton objects from a single class. Each instance is created with a
 * fixed index, and when the container calls invoke with a scope and parameters, that index picks
 * one branch. A branch either constructs an object from dependencies resolved through the scope,
 * or returns another binding's result, often cast to a second type. Several indices form pairs:
 * one builds a concrete class (1, 5, 8, 12, 23, 28) and another resolves it again (0, 3, 7, 11,
 * 22, 27). The parameters holder is never read, so each result depends only on the scope's
 * bindings.
 */
package app.di3

import analytics.events.EventLogger
import ads.inline.NullViewFactory
import ads.inline.ViewFactory
import ads.inline.AdLoader
import ads.inline2.InlineAdConfigFactories
import ads.inline2.InlineAdFactoryChain
import app.ads.AdState
import app.ads.AdStateHolder
import app.ads.AdType
import app.ads.LifecycleObserver
import app.ads.inline.InlineAdsRegistry
import app.ads.inline2.AdFactory as BannerAdFactory
import app.ads.inline2.ConsentGatedAdFactory
import app.ads.inline2.InlineAdItemFactories
import app.ads.inline2.NoOpRewardListener
import app.ads.inline2.RewardAdHolder
import app.ads.inline2.RewardListener
import app.ads.inline2.RewardListenerImpl
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.errors.Parser
import app.flow12.FlagHolder
import app.flow14.FlowPipelineBuilder
import app.keys2.AppContainer
import app.keys2.Qualifiers
import app.nav.Controller
import app.pkginfo.AccountManager
import app.providers.ServiceProvider
import app.providers.ServiceProviders
import app.rewardad.AbstractAdComponent
import app.rewardad.AdAvailability
import app.rewardad.AdComponentFactory
import app.rewardad.AdPresenter
import app.rewardad.ProductState as AdSource
import app.rewardad.NoOpAdComponent
import app.settings3.JobQueue
import app.settings7.SettingsStore
import app.timing.EventBus
import app.ui3.Battery
import mainui.NavViewModel
import app.wallpaper.cache.WallpaperBitmapCache
import app.resolution.Network2
import condition.Condition
import dashboard.DashboardModel
import dashboard.DashboardViewModel
import dashboard.ProgressViewModel
import dashboard.QueueManager
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.provider.LazyProvider
import adsession.AdSession
import adsession.LifecycleHolderImpl
import adsession.LifecycleRegistry
import adsession.LifecycleSource
import adsession.ProgressSource
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as DefinitionParams

/**
 * Indexed singleton definition holder for container singleton registration.
 *
 * [index] selects which singleton definition to invoke.
 */
class SingleDefinitionFactory2(private val index: Int) : BinaryFunction<Scope2, DefinitionParams, Any?> {

    /**
     * Each s.get resolves from the Koin scope, which throws when no definition matches the class
     * and qualifier. Casts such as "as TaskScope" throw ClassCastException if the resolved object
     * is not of that type.
     */
    override fun invoke(s: Scope2, p: DefinitionParams): Any? = when (index) {
        0 -> {
            // The defaultKey read here, and in branches 9, 10, 16, 19, 21 and 26, has its result
            // discarded. Only its evaluation happens, and it runs before the branch resolves
            // anything.
            AppContainer.defaultKey.javaClass
            // Resolves the Controller that index 1 constructs and returns it typed as
            // AbstractAdComponent, so one Controller is served under both types.
            s.get(clazz = Controller::class) as AbstractAdComponent
        }

        1 -> {
            Controller(
                s.get(clazz = AdPresenter::class),
                s.get(clazz = AdAvailability::class)
            )
        }

        2 -> {
            s.get(clazz = AdComponentFactory::class)
        }

        3 -> {
            // Serves the NoOpAdComponent built in index 5 as AdSource, which is the first argument
            // index 6 passes to AdComponentFactory.
            s.get(clazz = NoOpAdComponent::class) as AdSource
        }

        4 -> {
            NoOpRewardListener()
        }

        5 -> {
            // The account manager is resolved but not handed to the component.
            s.get<AccountManager>(clazz = AccountManager::class)
            NoOpAdComponent()
        }

        6 -> {
            AdComponentFactory(
                s.get(clazz = AdSource::class),
                s.get(clazz = Network2::class)
            )
        }

        7 -> {
            s.get(clazz = LifecycleHolderImpl::class)
        }

        8 -> {
            // The dispatcher is the main-qualified coroutine scope, cast so it matches the
            // TaskScope parameter.
            LifecycleHolderImpl(
                sourceProvider = s.get(clazz = LifecycleSource::class),
                dispatcher = s.get(
                    clazz = TaskScope::class,
                    qualifier = Qualifiers.coroutineScopeMain
                ) as TaskScope
            )
        }

        9 -> {
            AppContainer.defaultKey.javaClass
            val condition: Condition = s.get(clazz = Condition::class)
            // Both qualified providers are resolved before the choice is made, but get() is called
            // on only one of them. For example, if isEnabled() returns true, the AdMob provider's
            // value is returned as a LifecycleObserver.
            val adMobProvider = s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyAdSourceInitializerAdMob) as LazyProvider
            val noOpProvider = s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyAdSourceInitializerNoOp) as LazyProvider
            when {
                condition.isEnabled() -> adMobProvider.get()
                else -> noOpProvider.get()
            } as LifecycleObserver
        }

        10 -> {
            AppContainer.defaultKey.javaClass
            val serviceProvider: ServiceProvider = s.get(clazz = ServiceProvider::class)
            // AdSession is constructed here rather than resolved, so every run of this branch
            // creates a new session. Its settings come from the resolved ServiceProvider, not from
            // a separate binding.
            val adSession = AdSession(
                battery = s.get(clazz = Battery::class),
                lifecycleRegistry = s.get(clazz = LifecycleRegistry::class),
                settings = serviceProvider.settings,
                callbacks = s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyGlobalFullScreenAdShowCallbacks) as LazyProvider,
                launcher = s.get(clazz = EventLogger::class),
                condition = s.get(clazz = Condition::class)
            )
            // Two different EventBus classes are injected: app.timing.EventBus as eventBus and
            // app.flow3.EventBus as eventBusV2.
            DashboardModel(
                viewModel = s.get(clazz = ProgressSource::class),
                adSession = adSession,
                adComponent = s.get(clazz = AbstractAdComponent::class),
                eventBus = s.get(clazz = EventBus::class),
                eventBusV2 = s.get(clazz = app.flow3.EventBus::class)
            )
        }

        11 -> {
            s.get(clazz = ProgressViewModel::class)
        }

        12 -> {
            // Takes the IO-qualified scope, while indices 8 and 13 and the else branch take the
            // main-qualified one.
            ProgressViewModel(
                s.get(clazz = FlowPipelineBuilder::class),
                s.get(clazz = TaskScope::class, qualifier = Qualifiers.coroutineScopeIo)
            )
        }

        13 -> {
            QueueManager(
                dashboard = s.get(clazz = DashboardViewModel::class),
                queue = s.get(clazz = JobQueue::class),
                scope = s.get(
                    clazz = TaskScope::class,
                    qualifier = Qualifiers.coroutineScopeMain
                ),
                cache = s.get(clazz = WallpaperBitmapCache::class)
            )
        }

        14 -> {
            // The initial state is only referenced; the holder is built without it.
            AdStateHolder().also { AdState.Uninitialized }
        }

        15 -> {
            // Returns the InlineAdsRegistry object itself rather than a new instance. Index 25
            // returns the same object, so both bindings share its state.
            InlineAdsRegistry
        }

        16 -> {
            AppContainer.defaultKey.javaClass
            ServiceProviders(
                s.get(clazz = AccountManager::class)
            )
        }

        17 -> {
            // The also block runs after SettingsStore(5) is constructed and calls
            // FlagHolder.register with AdType.Reward twice.
            SettingsStore(5).also {
                FlagHolder.register(AdType.Reward)
                FlagHolder.register(AdType.Reward)
            }
        }

        18 -> {
            RewardAdHolder()
        }

        19 -> {
            AppContainer.defaultKey.javaClass
            val condition: Condition = s.get(clazz = Condition::class)
            // Uses the same selection rule as index 9, but with the default and no-op full-screen
            // callback providers, and the chosen value is cast to RewardListener.
            val defaultProvider = s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyGlobalFullScreenAdShowCallbacksDefault) as LazyProvider
            val noOpProvider = s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyGlobalFullScreenAdShowCallbacksNoOp) as LazyProvider
            when {
                condition.isEnabled() -> defaultProvider.get()
                else -> noOpProvider.get()
            } as RewardListener
        }

        20 -> {
            // Wraps the RewardAdHolder, the class that index 18 constructs.
            RewardListenerImpl(
                s.get(clazz = RewardAdHolder::class)
            )
        }

        21 -> {
            AppContainer.defaultKey.javaClass
            // The factory list always has exactly one element, the BannerAdFactory alias of
            // app.ads.inline2.AdFactory.
            InlineAdConfigFactories(
                factories = listOf(
                    s.get(clazz = BannerAdFactory::class)
                )
            )
        }

        22 -> {
            s.get(clazz = InlineAdFactoryChain::class)
        }

        23 -> {
            // Consumes InlineAdConfigFactories, which index 21 constructs, so building this chain
            // also requires BannerAdFactory to resolve.
            InlineAdFactoryChain(
                config = s.get(clazz = InlineAdConfigFactories::class)
            )
        }

        24 -> {
            // Returns the shared NullViewFactory.INSTANCE, so no new view factory is created.
            NullViewFactory.INSTANCE
        }

        25 -> {
            InlineAdsRegistry
        }

        26 -> {
            AppContainer.defaultKey.javaClass
            // The single list entry is the ConsentGatedAdFactory that the else branch constructs.
            InlineAdItemFactories(
                factories = listOf(
                    s.get(clazz = ConsentGatedAdFactory::class)
                )
            )
        }

        27 -> {
            // Returns a Kotlin Lazy that captures s. NavViewModel is resolved on the first access
            // to value, not when this definition runs, and the default synchronized lazy caches it
            // afterwards.
            lazy {
                s.get<NavViewModel>(clazz = NavViewModel::class)
            }
        }

        28 -> {
            NavViewModel()
        }

        else -> {
            // Reached for index 29 and for any other unmatched index, including negative ones. The
            // factory needs InlineAdFactoryChain (index 23 builds it) together with the
            // main-qualified scope.
            ConsentGatedAdFactory(
                s.get(clazz = Parser::class),
                s.get(clazz = AdLoader::class),
                s.get(clazz = InlineAdFactoryChain::class),
                s.get(clazz = LazyProvider::class, qualifier = Qualifiers.lazyAdSourceInitializer) as LazyProvider,
                s.get(clazz = TaskScope::class, qualifier = Qualifiers.coroutineScopeMain) as TaskScope
            )
        }
    }
}

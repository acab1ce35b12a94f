/*
 * Supplies the construction logic for many Koin bindings through one function object, which picks
 * what to build from the index it was created with. Koin calls invoke with the resolving scope.
 * The matching branch pulls its dependencies from that scope by class, picks a dispatcher by
 * qualifierF or qualifierG, and returns the new or resolved instance as Any. Some branches only
 * forward to another binding, several build objects with their own SupervisorJob-backed coroutine
 * scopes, and one also starts a flow collection as a side effect. Dependencies are resolved at
 * call time, so each must be bound before a branch that needs it runs.
 */
package app.di3

import account.AccountManager
import app.accountsync.AccountDataRepositoryCombined
import app.accountsync.FlagChecker
import app.accountsync.Repository
import app.artist.AnalyticsTracker
import app.artists.ArtistsCatalog
import app.base.BaseMarker
import app.base.EmptyRecord
import app.billing.BillingErrorReporter
import app.billing.InAppPurchaseRepository
import app.billing.Store
import licenseflow.LicenseFlowSource as PipelineModel
import app.billing.sku.EntitlementSkus
import app.billing.sku.LoaderModel
import app.billing.sku.Logger2
import app.resolution.Network2 as SkuStore
import app.datastore.Pipeline
import app.deeplink.CollectionLauncher
import app.deeplink.DeepLinkRouter
import app.deeplink.ServiceHolder
import app.explore.ExploreHeaderPresenter
import app.feature.FeatureComponent
import app.feature.FeatureSource
import app.feature.ProfileUseCase
import androidx.media3.extractor.text.SubtitleParser
import app.flow12.CombineFlow
import kotlinx.coroutines.flow.Flow
import app.flow12.FlagHolder
import app.flow14.FlowPipelineBuilder
import app.flow5.UserFlowAdapter
import app.flow8.ArtistRepository
import app.flow9.DataSourceHolder
import app.identity.AppConfig
import app.identity.PreferenceStore
import app.license2.AccountRepository
import app.license2.LicenseRepository as AuthProvider
import app.license2.CombineState
import app.license2.LicenseCache
import app.license2.LicenseRepositoryImpl
import app.license2.SubscriptionCatalog
import app.pkginfo.AccountManager as PkgAccountManager
import app.rewardad.process.ProcessInfo
import app.rewardad.state.AdStateSource
import app.resolution.DisplayOptions
import app.screen.ScreenPresenter
import app.screen2.SettingsRegistry
import app.settings3.SettingsDefaults
import app.settings5.SettingsSource
import app.wallpaper6.WallpaperFlowProvider
import app.artwork.StateCollector
import billing.BillingApi
import billing.BillingFactory
import billing.DataProfileStore
import billing.ExtraSourceDisabled
import billing.ExtraSourceEnabled
import billing.MemoryProfileStore
import billing.ProfileStore
import billing.RevenueCatManager
import billing.StubBillingApi
import purchases.BillingClient
import purchases.PurchaseRepository
import purchases.PurchaseState
import purchases.RestorePurchasesReporter
import tracking.Cache
import tracking.Database
import android.content.Context
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.license.LicenseStateSource
import qualifiers.Qualifiers
import app.timer.ApiClient
import user.UserRepository
import counter.Counter
import navigation.Navigator
import flavor.BuildFlavor
import app.ui.screen.ScreenComposables

/**
 * Matches the shape of Koin's Definition, a function of scope and parameters, so an instance can
 * be cast to Definition<T> and registered, as AppModule does with index 16. The index fixes which
 * branch of invoke runs for the whole life of the instance.
 */
internal class ServiceDefinition(val index: Int) : Function2<Scope2, ParametersHolder, Any> {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Both dispatcher qualifiers are read on every call, even by branches that use neither, so
        // any branch can choose between the two CoroutineDispatcher bindings.
        val qualifierF = Qualifiers.qualifierF
        val qualifierG = Qualifiers.qualifierG
        return when (this.index) {
            // Forwarding branches like this one create nothing. They resolve the concrete binding
            // and return it, so a request for the other type gets whatever instance that binding
            // yields.
            0 -> scope.get<BaseMarker>(null, EmptyRecord::class, null)
            1 -> scope.get<Logger2>(null, EntitlementSkus::class, null)
            2 -> {
                val defaultTag = EntitlementSkus.Companion.defaultTag
                val accountRepository: AccountRepository = scope.get(null, AccountRepository::class, null)
                val billingClient: BillingClient = scope.get(null, BillingClient::class, null)
                val artistRepository: ArtistRepository = scope.get(null, ArtistRepository::class, null)
                val skuStore: SkuStore = scope.get(null, SkuStore::class, null)
                // The entitlement object gets its own scope, made from a fresh SupervisorJob and
                // the qualifierF dispatcher, so a failing child coroutine in it does not cancel
                // its siblings.
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierF)
                EntitlementSkus(accountRepository, billingClient, artistRepository, skuStore, CoroutineScope(SupervisorJob() + dispatcher))
            }
            3 -> {
                val store: Store = scope.get(null, Store::class, null)
                val logger: Logger2 = scope.get(null, Logger2::class, null)
                val pipelineBuilder: FlowPipelineBuilder = scope.get(null, FlowPipelineBuilder::class, null)
                LoaderModel(store, logger, pipelineBuilder)
            }
            4 -> {
                val accountManager: AccountManager = scope.get(null, AccountManager::class, null)
                val profileStore: ProfileStore = scope.get(null, ProfileStore::class, null)
                val restorePurchasesReporter: RestorePurchasesReporter = scope.get(null, RestorePurchasesReporter::class, null)
                val processInfo: ProcessInfo = scope.get(null, ProcessInfo::class, null)
                val accountManager2: PkgAccountManager = scope.get(null, PkgAccountManager::class, null)
                // This branch takes the qualifierG dispatcher and passes it directly, not wrapped
                // in a CoroutineScope as index 2 does.
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierG)
                ExtraSourceEnabled(accountManager, profileStore, restorePurchasesReporter, processInfo, accountManager2, dispatcher)
            }
            // Returns the Kotlin object itself, so every request gets the same instance whatever
            // the registration kind. Indexes 7, 15 and 20 work the same way.
            5 -> ExtraSourceDisabled
            6 -> {
                // The choice is made each time the binding is resolved, not when the module is
                // built. When BuildFlavor.isDebug reports true for this scope, the
                // RevenueCatManager binding is returned; otherwise the StubBillingApi binding is.
                if (BuildFlavor.isDebug(scope)) {
                    scope.get<BillingApi>(null, RevenueCatManager::class, null)
                } else {
                    scope.get<BillingApi>(null, StubBillingApi::class, null)
                }
            }
            7 -> StubBillingApi
            8 -> {
                // Uses the same flavor switch as index 6, here choosing between the
                // DataProfileStore and MemoryProfileStore bindings.
                if (BuildFlavor.isDebug(scope)) {
                    scope.get<ProfileStore>(null, DataProfileStore::class, null)
                } else {
                    scope.get<ProfileStore>(null, MemoryProfileStore::class, null)
                }
            }
            // Each call builds a new Counter starting at 0. Whether callers share it depends on
            // how this index is registered.
            9 -> Counter(0)
            10 -> {
                val artistRepository: ArtistRepository = scope.get(null, ArtistRepository::class, null)
                SubscriptionCatalog(artistRepository)
            }
            11 -> {
                val context: Context = scope.get(null, Context::class, null)
                val accountManager: PkgAccountManager = scope.get(null, PkgAccountManager::class, null)
                val processInfo: ProcessInfo = scope.get(null, ProcessInfo::class, null)
                BillingFactory(context, accountManager, processInfo)
            }
            12 -> {
                val logTag = RevenueCatManager.Companion.logTag
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierG)
                // Index 16 resolves RevenueCatManager directly, and index 6 resolves it on its
                // debug path. Each construction gets its own SupervisorJob scope on the qualifierG
                // dispatcher.
                RevenueCatManager(CoroutineScope(SupervisorJob() + dispatcher))
            }
            13 -> {
                val context: Context = scope.get(null, Context::class, null)
                val accountManager: PkgAccountManager = scope.get(null, PkgAccountManager::class, null)
                DataProfileStore(context, accountManager)
            }
            14 -> PurchaseState()
            15 -> SettingsDefaults
            16 -> {
                // AppModule registers this branch as a singleton, so these ten dependencies are
                // resolved once, on the first request for PurchaseRepository. Each must already be
                // bound at that point.
                val revenueCatManager: RevenueCatManager = scope.get(null, RevenueCatManager::class, null)
                val profileStore: ProfileStore = scope.get(null, ProfileStore::class, null)
                val billingErrorReporter: BillingErrorReporter = scope.get(null, BillingErrorReporter::class, null)
                val accountManager: AccountManager = scope.get(null, AccountManager::class, null)
                val restorePurchasesReporter: RestorePurchasesReporter = scope.get(null, RestorePurchasesReporter::class, null)
                val apiClient: ApiClient = scope.get(null, ApiClient::class, null)
                val preferenceStore: PreferenceStore = scope.get(null, PreferenceStore::class, null)
                // Takes the concrete ExtraSourceEnabled binding rather than a shared type, so the
                // ExtraSourceDisabled object from index 5 is never used on this path.
                val extraSourceEnabled: ExtraSourceEnabled = scope.get(null, ExtraSourceEnabled::class, null)
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierG)
                val dispatcher2: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierF)
                // Both dispatchers have the same type, so swapping the last two arguments would
                // still compile but give each role the other dispatcher. The qualifierG one must
                // come first.
                PurchaseRepository(revenueCatManager, profileStore, billingErrorReporter, accountManager, restorePurchasesReporter, apiClient, preferenceStore, extraSourceEnabled, dispatcher, dispatcher2)
            }
            17 -> {
                val screenPresenter: ScreenPresenter = scope.get(null, ScreenPresenter::class, null)
                val serviceHolder: ServiceHolder = scope.get(null, ServiceHolder::class, null)
                val cache: Cache = scope.get(null, Cache::class, null)
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierF)
                // The launcher owns a SupervisorJob scope on the qualifierF dispatcher, created
                // anew each time this branch runs.
                CollectionLauncher(screenPresenter, serviceHolder, cache, CoroutineScope(SupervisorJob() + dispatcher))
            }
            18 -> {
                val artistRepository: ArtistRepository = scope.get(null, ArtistRepository::class, null)
                val deepLinkRouter: DeepLinkRouter = scope.get(null, DeepLinkRouter::class, null)
                ServiceHolder(artistRepository, deepLinkRouter)
            }
            19 -> scope.get<Repository>(null, AccountDataRepositoryCombined::class, null)
            // Index 18 resolves DeepLinkRouter from the scope, and this branch satisfies that
            // request with the object itself.
            20 -> DeepLinkRouter
            21 -> {
                val pipelineModel: PipelineModel = scope.get(null, PipelineModel::class, null)
                val logger: Logger2 = scope.get(null, Logger2::class, null)
                val store: Store = scope.get(null, Store::class, null)
                val userRepository: UserRepository = scope.get(null, UserRepository::class, null)
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierG)
                // Returns a plain new LicenseCache, but as a side effect it starts collecting
                // combined state on the qualifierG dispatcher. Each run of this branch calls
                // launchCollect again.
                val licenseCache = LicenseCache()
                val userState = userRepository.userState
                val userFlow = UserFlowAdapter(userState, 21)
                // These casts require the Store binding to be an InAppPurchaseRepository and the
                // Logger2 binding to be an EntitlementSkus, as index 1 provides. Any other runtime
                // type throws ClassCastException here, before anything is launched.
                val inAppRepo = store as InAppPurchaseRepository
                val skus = logger as EntitlementSkus
                val combineState = CombineState(4, null)
                // User, purchase and plan state are combined and collected into the pipeline model
                val flows: Array<Flow<*>> = arrayOf(userFlow, inAppRepo.purchasesState, skus.planFlow)
                // The order of the array fixes the position of each source in CombineFlow: user
                // state first, then purchases, then plan.
                val combined = CombineFlow(flows, combineState)
                val collector = StateCollector(pipelineModel, 9)
                ScreenComposables.launchCollect(combined, dispatcher, collector)
                // The collector is given the pipeline model, not this cache, so the caller
                // receives the cache exactly as it was constructed.
                licenseCache
            }
            // Forwards requests for the license repository type to the LicenseRepositoryImpl that
            // index 23 builds.
            22 -> scope.get<AuthProvider>(null, LicenseRepositoryImpl::class, null)
            23 -> {
                val database: Database = scope.get(null, Database::class, null)
                val adStateSource: AdStateSource = scope.get(null, AdStateSource::class, null)
                val pipelineModel: PipelineModel = scope.get(null, PipelineModel::class, null)
                val wallpaperFlowProvider: WallpaperFlowProvider = scope.get(null, WallpaperFlowProvider::class, null)
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierG)
                // The Database binding must also be a LicenseStateSource, or this cast throws
                // ClassCastException. The repository gets its own SupervisorJob scope on the
                // qualifierG dispatcher.
                LicenseRepositoryImpl(database as LicenseStateSource, adStateSource, pipelineModel, wallpaperFlowProvider, CoroutineScope(SupervisorJob() + dispatcher))
            }
            24 -> {
                val artistRepository: ArtistRepository = scope.get(null, ArtistRepository::class, null)
                val navigator: Navigator = scope.get(null, Navigator::class, null)
                // ScreenPresenter is resolved only when the presenter first reads this Lazy, so it
                // does not have to be resolvable when this branch runs.
                val screenPresenter: Lazy<ScreenPresenter> = lazy { scope.get(null, ScreenPresenter::class, null) }
                val settingsSource: SettingsSource = scope.get(null, SettingsSource::class, null)
                val analyticsTracker: AnalyticsTracker = scope.get(null, AnalyticsTracker::class, null)
                val pipeline: Pipeline = scope.get(null, Pipeline::class, null)
                ExploreHeaderPresenter(artistRepository, navigator, screenPresenter, settingsSource, analyticsTracker, pipeline)
            }
            25 -> {
                val repository: Repository = scope.get(null, Repository::class, null)
                val wallpaperFlowProvider: WallpaperFlowProvider = scope.get(null, WallpaperFlowProvider::class, null)
                val dispatcher: CoroutineDispatcher = scope.get(null, CoroutineDispatcher::class, qualifierF)
                // Like the other coroutine-owning objects, the holder gets a new SupervisorJob
                // scope, here on the qualifierF dispatcher.
                DataSourceHolder(repository, wallpaperFlowProvider, CoroutineScope(SupervisorJob() + dispatcher))
            }
            26 -> {
                val featureSource: FeatureSource = scope.get(null, FeatureSource::class, null)
                val settingsRegistry: SettingsRegistry = scope.get(null, SettingsRegistry::class, null)
                val artistsCatalog: ArtistsCatalog = scope.get(null, ArtistsCatalog::class, null)
                val displayOptions: DisplayOptions = scope.get(null, DisplayOptions::class, null)
                FeatureComponent(featureSource, settingsRegistry, artistsCatalog, displayOptions)
            }
            27 -> {
                val appConfig: AppConfig = scope.get(null, AppConfig::class, null)
                FlagChecker(appConfig)
            }
            28 -> {
                val featureSource: FeatureSource = scope.get(null, ProfileUseCase::class, null)
                ProfileUseCase(featureSource)
            }
            else -> {
                // Every index outside 0 to 28, negatives included, ends up here. The branch
                // resolves FlowPipelineBuilder, which must therefore be bound, and returns the
                // media3 SubtitleParser.Factory.UNSUPPORTED instance.
                val flowPipelineBuilder: FlowPipelineBuilder = scope.get(null, FlowPipelineBuilder::class, null)
                val stubFactory = SubtitleParser.Factory.UNSUPPORTED
                FlagHolder.create(true)
                stubFactory
            }
        }
    }
}

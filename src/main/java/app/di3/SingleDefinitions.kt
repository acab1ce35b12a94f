/*
 * Builds objects for a dependency-injection container: each instance of the two function classes
 * holds an integer id, and invoke uses a when over that id to pick one construction recipe.
 * SingleDefinitions takes a Koin scope and parameter holder, pulls each dependency out of the
 * scope with scope.get and casts it, then calls a constructor, returns a shared object or
 * re-exposes another binding under a different type. ModuleLambdas takes two untyped arguments:
 * ids 0 to 2 treat the first as a scope, while ids 4 and above treat the pair as a class and a
 * list of KType values and resolve a kotlinx.serialization serializer. Neither class keeps state
 * beyond its id, so every definition depends only on what the scope already holds.
 */
package app.di3

import accounts.AccountStore
import account.AccountDataSource
import account.AccountLocalSource
import app.accountsync.ExtendedRepository as AccountRemoteSource
import app.accountsync.AccountDataManagerDefault as AccountRepository
import app.accountsync.Repository as AccountStateStore
import account.MessagingTokenStore as AnalyticsLogger
import android.accounts.Account
import android.content.Context
import android.os.Looper
import apptype.AppType
import artwork.ArtworkRepository
import app.googleauth.GoogleAuthRepository as GoogleAuthFlow
import app.googleauth.EmptyStepHandler as NoAuthFlow
import browse.BrowseRepository
import build.BuildFlavor
import catalog.CatalogCache
import catalog.CatalogRepository
import catalog.CatalogService
import app.device.CountryProvider as TimeSource
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import common.NoResult
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import app.modules.AppContainer
import config.Qualifiers
import tracking.Database as NetworkState
import app.flags.FlagSource as CrashReporter
import dashboard.DashboardRepository
import defaults.EmptyConfig
import dashboard.DashboardViewModel as DiagnosticsManager
import downloads.DownloadQueue
import entitlements.EntitlementChecker
import favorites.FavoritesStore
import history.HistoryStore
import account.AccountManager as ContentRepository
import home.HomeRepository
import images.ImageLoader
import app.artwork.ArtworkStore as ImageResultStore
import app.nav.NavigatorBackHandler as InboxRepository
import org.koin.core.parameter.ParametersHolder as DefinitionArgs
import org.koin.core.scope.Scope as Scope2
import jobs.WorkQueue
import jobs.WorkRunner
import library.LibraryDao
import library.LibraryRepository
import library.LibrarySyncer
import lifecycle.AppLifecycle
import lifecycletracking.LifecycleTracker
import telmeto.devicerecord.DeviceRecordUpdater as LocaleProvider
import app.settings5.SettingsSource as LogWriter
import app.rewardad.AdAvailability as Logger
import logsink.LoggerSink
import com.google.android.gms.auth.api.signin.GoogleSignIn
import media.MediaLibrary
import app.screen.ScreenPresenter as MessageStore
import condition.ConnectivityMonitor
import condition.TimerProvider
import app.timer.ApiClient
import app.holder.Holder
import notifications.NotificationChannels
import playlists.PlaylistStore
import prefs.PreferenceStore
import process.ProcessIdentity
import process.ProcessIdentityImpl
import purchases.PurchaseRepository
import app.flow14.FlowPipelineBuilder as ConfigRepositoryHolder
import app.limits.Builder
import rewards.RewardRepository
import search.SearchEngine
import search.SearchIndex
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer
import kotlin.reflect.KType
import app.rewardad.process.ProcessInfo as SessionState
import com.google.android.gms.auth.api.signin.GoogleSignInClient as AccountSignInClient
import kotlinx.serialization.SerializationException
import storage.KeyValueStore
import sync.ActiveSyncController
import sync.NoOpSyncController
import sync.SyncController
import app.locale.LocaleLanguages as TelephonyProvider
import messaging.CloudMessagingManager as DefaultTracker
import messaging.ScopeResolver as Tracker
import kotlin.reflect.KClass as ClassRef
import user.UserRepository

/**
 * Singleton factories; [id] selects which definition this instance builds.
 */
class SingleDefinitions(val id: Int) : (Scope2, DefinitionArgs) -> Any {

    /**
     * The parameter holder is never read, so no definition here takes call-site arguments. Most
     * branches build a fresh object on each call. Ids 1, 8 and 28 only re-cast a binding already
     * in the scope, and ids 4 and 24 return an existing object.
     */
    override fun invoke(scope: Scope2, args: DefinitionArgs): Any = when (id) {
        0 -> {
            // Dependencies are passed to the constructor by position, so the mainDispatcher and
            // ioDispatcher locals must stay in this order. Swapping two arguments of the same type
            // would still compile but would run work on the wrong dispatcher.
            val syncController = scope.get(null, SyncController::class, null) as SyncController
            val accountLocalSource = scope.get(null, AccountLocalSource::class, null) as AccountLocalSource
            val accountStateStore = scope.get(null, AccountStateStore::class, null) as AccountStateStore
            val analyticsLogger = scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            val purchaseRepository = scope.get(null, PurchaseRepository::class, null) as PurchaseRepository
            val apiClient = scope.get(null, ApiClient::class, null) as ApiClient
            val keyValueStore = scope.get(null, KeyValueStore::class, null) as KeyValueStore
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            val ioDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher
            HomeRepository(
                syncController, accountLocalSource, accountStateStore, analyticsLogger, userRepository,
                purchaseRepository, apiClient, keyValueStore, mainDispatcher, ioDispatcher,
            )
        }
        // Exposes whatever the scope holds for DefaultTracker as a Tracker. If that object is not
        // a Tracker, the cast throws ClassCastException when the definition is resolved.
        1 -> scope.get(null, DefaultTracker::class, null) as Tracker
        2 -> {
            // The flavor comes from the global AppContainer rather than from the scope, so tests
            // that swap the scope do not change this choice.
            val flavor: BuildFlavor = AppContainer.buildInfo
            // Syncing only runs in the App build and while the session is active.
            if ((scope.get(null, SessionState::class, null) as SessionState).isDefaultProcess() &&
                flavor.appType == AppType.App
            ) {
                // SessionState is fetched a second time here; this is the instance handed to the
                // active controller.
                val sessionState = scope.get(null, SessionState::class, null) as SessionState
                val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
                val accountStore = scope.get(null, AccountStore::class, null) as AccountStore
                ActiveSyncController(sessionState, mainDispatcher, accountStore)
            } else {
                // Every caller that does not pass the check above shares this single no-op object.
                NoOpSyncController
            }
        }
        3 -> {
            val context = scope.get(null, Context::class, null) as Context
            // The sign-in client is resolved from the scope; id 10 is the recipe that can supply
            // it.
            val signInClient = scope.get(null, AccountSignInClient::class, null) as AccountSignInClient
            GoogleAuthFlow(context, signInClient)
        }
        // Returns the same INSTANCE on every call instead of constructing anything.
        4 -> NoAuthFlow.INSTANCE
        // The last argument is a new CoroutineScope on the io dispatcher. Because the dispatcher
        // carries no Job, the CoroutineScope factory adds one, so each AccountRepository gets its
        // own cancellable scope.
        5 -> AccountRepository(
            scope.get(null, AccountRemoteSource::class, null) as AccountRemoteSource,
            scope.get(null, AccountStateStore::class, null) as AccountStateStore,
            scope.get(null, Holder::class, null) as Holder,
            scope.get(null, TimeSource::class, null) as TimeSource,
            scope.get(null, LocaleProvider::class, null) as LocaleProvider,
            scope.get(null, TelephonyProvider::class, null) as TelephonyProvider,
            scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger,
            kotlinx.coroutines.CoroutineScope(scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher),
        )
        6 -> DashboardRepository(
            scope.get(null, AccountDataSource::class, null) as AccountDataSource,
            scope.get(null, UserRepository::class, null) as UserRepository,
            scope.get(null, SessionState::class, null) as SessionState,
            scope.get(null, AccountStore::class, null) as AccountStore,
            scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher,
        )
        7 -> {
            val contentRepository = scope.get(null, ContentRepository::class, null) as ContentRepository
            DefaultTracker(contentRepository)
        }
        // Makes the ProcessIdentityImpl binding available as ProcessIdentity; id 9 builds that
        // implementation from SessionState.
        8 -> scope.get(null, ProcessIdentityImpl::class, null) as ProcessIdentity
        9 -> {
            val sessionState = scope.get(null, SessionState::class, null) as SessionState
            ProcessIdentityImpl(sessionState)
        }
        10 -> {
            val context = scope.get(null, Context::class, null) as Context
            // The default sign-in options asking for an id token for the app's server client id and
            // for the email address, and the Google sign-in client over them.
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("000000000000-placeholder.apps.googleusercontent.com")
                .requestEmail()
                .build()
            // Returns the client built from these options; id 3 later fetches it as
            // AccountSignInClient.
            GoogleSignIn.getClient(context, signInOptions)
        }
        11 -> {
            val contentRepository = scope.get(null, ContentRepository::class, null) as ContentRepository
            val mediaLibrary = scope.get(null, MediaLibrary::class, null) as MediaLibrary
            val imageLoader = scope.get(null, ImageLoader::class, null) as ImageLoader
            val imageResultStore = scope.get(null, ImageResultStore::class, null) as ImageResultStore
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            val ioDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher
            // Both dispatchers are passed, main before io, in the constructor's positional order.
            ArtworkRepository(contentRepository, mediaLibrary, imageLoader, imageResultStore, mainDispatcher, ioDispatcher)
        }
        12 -> {
            val apiClient = scope.get(null, ApiClient::class, null) as ApiClient
            val analyticsLogger = scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger
            val syncController = scope.get(null, SyncController::class, null) as SyncController
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            // UserRepository depends on SyncController, which id 2 resolves to either the active
            // or the no-op controller.
            UserRepository(apiClient, analyticsLogger, syncController, mainDispatcher)
        }
        13 -> {
            val workQueue = scope.get(null, WorkQueue::class, null) as WorkQueue
            WorkRunner(workQueue)
        }
        // Needs nothing from the scope.
        14 -> NotificationChannels()
        15 -> {
            val sessionState = scope.get(null, SessionState::class, null) as SessionState
            val networkState = scope.get(null, NetworkState::class, null) as NetworkState
            val builder = scope.get(null, Builder::class, null) as Builder
            // The Builder lookup uses the type imported from app.limits, not a nested builder.
            ConnectivityMonitor(sessionState, networkState, builder)
        }
        // Ids 16 to 22 map one to one onto ProviderByKind kinds 0 to 6; each provider keeps the
        // scope it was created with.
        16 -> ProviderByKind(scope, 0)
        17 -> ProviderByKind(scope, 1)
        18 -> ProviderByKind(scope, 2)
        19 -> ProviderByKind(scope, 3)
        20 -> ProviderByKind(scope, 4)
        21 -> ProviderByKind(scope, 5)
        22 -> ProviderByKind(scope, 6)
        // Ids 23 and 27 build two TimerProvider objects that differ only in the constructor
        // argument, 1 here and 0 at id 27.
        23 -> TimerProvider(1)
        // Returns the EmptyConfig object itself, so all callers share it.
        24 -> EmptyConfig
        25 -> {
            val configRepositoryHolder = scope.get(null, ConfigRepositoryHolder::class, null) as ConfigRepositoryHolder
            val logWriter = scope.get(null, LogWriter::class, null) as LogWriter
            val crashReporter = scope.get(null, CrashReporter::class, null) as CrashReporter
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            // Unlike id 5, the coroutine scope created here runs on the main dispatcher.
            DiagnosticsManager(configRepositoryHolder, logWriter, crashReporter, kotlinx.coroutines.CoroutineScope(mainDispatcher))
        }
        26 -> {
            val appLifecycle = scope.get(null, AppLifecycle::class, null) as AppLifecycle
            LifecycleTracker(appLifecycle)
        }
        27 -> TimerProvider(0)
        // Exposes the LoggerSink binding under the Logger type, and the cast fails if the object
        // does not implement it.
        28 -> scope.get(null, LoggerSink::class, null) as Logger
        else -> {
            // Any id not matched above, including negative ids and ids over 28, falls through to
            // build an InboxRepository.
            val messageStore = scope.get(null, MessageStore::class, null) as MessageStore
            InboxRepository(messageStore)
        }
    }
}

/**
 * Mixed factories; [id] selects the behaviour. Ids 0 to 2 build singletons, 3 ignores its
 * arguments, 4 and 5 look up a serializer for a class and its type arguments.
 */
class ModuleLambdas(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument must be a scope for ids 0 to 2 and a KClass for ids 4 and above; a wrong
     * type throws ClassCastException. The second argument is ignored by ids 0 to 3.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> {
            val scope = first as Scope2
            // The scope supplies the io dispatcher.
            RewardRepository(
                scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger,
                scope.get(null, PreferenceStore::class, null) as PreferenceStore,
                scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher,
            )
        }
        1 -> {
            val scope = first as Scope2
            // Eleven dependencies are passed by position, ending with the io dispatcher, so their
            // order must match the LibraryRepository constructor.
            LibraryRepository(
                scope.get(null, LibraryDao::class, null) as LibraryDao,
                scope.get(null, LibrarySyncer::class, null) as LibrarySyncer,
                scope.get(null, DownloadQueue::class, null) as DownloadQueue,
                scope.get(null, PlaylistStore::class, null) as PlaylistStore,
                scope.get(null, FavoritesStore::class, null) as FavoritesStore,
                scope.get(null, HistoryStore::class, null) as HistoryStore,
                scope.get(null, SearchIndex::class, null) as SearchIndex,
                scope.get(null, CatalogService::class, null) as CatalogService,
                scope.get(null, CatalogCache::class, null) as CatalogCache,
                scope.get(null, EntitlementChecker::class, null) as EntitlementChecker,
                scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher,
            )
        }
        2 -> {
            val scope = first as Scope2
            // Depends on LibraryRepository, so resolving this definition also resolves the one
            // built by id 1.
            BrowseRepository(
                scope.get(null, SearchEngine::class, null) as SearchEngine,
                scope.get(null, CatalogRepository::class, null) as CatalogRepository,
                scope.get(null, LibraryRepository::class, null) as LibraryRepository,
            )
        }
        // Ignores both arguments and always returns the NoResult object.
        3 -> NoResult
        4 -> {
            // For List<Int>, clazz is List::class and types holds the single KType for Int.
            val clazz = first as ClassRef<*>
            // Each element is cast to KType one by one inside map, so a stray element fails only
            // when it is reached.
            val types = second as List<*>
            // If no serializer can be found for one of the type arguments, the lookup throws
            // instead of passing null on.
            val serializers = types.map { serializer(it as KType) }
            // A class with no serializer gives null, as in the nullable branch below.
            try { serializer(clazz, serializers, false) } catch (e: SerializationException) { null }
        }
        else -> {
            // Any id other than 0 to 4 takes this path, which wraps the result to accept null
            // values.
            val clazz = first as ClassRef<*>
            val types = second as List<*>
            // Type-argument serializers are resolved the same way as in id 4, with the same
            // throwing behaviour.
            val serializers = types.map { serializer(it as KType) }
            // The isNullable argument stays false here, because nullability is added in the next
            // step.
            val serializer = try { serializer(clazz, serializers, false) } catch (e: SerializationException) { null }
            // The unchecked cast to KSerializer<Any> is needed because .nullable only accepts a
            // non-null type parameter. For List<Int> this returns a serializer that writes either
            // a list or null; a class without a serializer still yields null.
            if (serializer != null) (serializer as kotlinx.serialization.KSerializer<Any>).nullable else null
        }
    }
}

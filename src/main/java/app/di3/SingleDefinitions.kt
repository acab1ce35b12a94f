package app.di3

import accounts.AccountStore
import account.AccountDataSource
import account.AccountLocalSource
import account.AccountRemoteSource
import account.AccountRepository
import account.AccountStateStore
import analytics.AnalyticsLogger
import android.accounts.Account
import android.content.Context
import android.os.Looper
import apptype.AppType
import artwork.ArtworkRepository
import authflow.GoogleAuthFlow
import authflow.NoAuthFlow
import browse.BrowseRepository
import build.BuildFlavor
import catalog.CatalogCache
import catalog.CatalogRepository
import catalog.CatalogService
import clock.TimeSource
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import common.NoResult
import concurrency.TaskDispatcher
import config.AppContainer
import config.Qualifiers
import connectivity.NetworkState
import crash.CrashReporter
import dashboard.DashboardRepository
import defaults.EmptyConfig
import diagnostics.DiagnosticsManager
import downloads.DownloadQueue
import entitlements.EntitlementChecker
import favorites.FavoritesStore
import history.HistoryStore
import home.ContentRepository
import home.HomeRepository
import images.ImageLoader
import imagestore.ImageResultStore
import inbox.InboxRepository
import injectargs.DefinitionArgs
import injection.Scope2
import jobs.WorkQueue
import jobs.WorkRunner
import library.LibraryDao
import library.LibraryRepository
import library.LibrarySyncer
import lifecycle.AppLifecycle
import lifecycletracking.LifecycleTracker
import locale.LocaleProvider
import logging.LogWriter
import logging.Logger
import logsink.LoggerSink
import mappers.ApiExceptionMapper
import media.MediaLibrary
import messages.MessageStore
import monitoring.ConnectivityMonitor
import monitoring.TimerProvider
import network.ApiClient
import network.Holder
import notifications.NotificationChannels
import playlists.PlaylistStore
import prefs.PreferenceStore
import process.ProcessIdentity
import process.ProcessIdentityImpl
import purchases.PurchaseRepository
import remoteconfig.ConfigRepositoryHolder
import requests.Builder
import rewards.RewardRepository
import search.SearchEngine
import search.SearchIndex
import serialbuiltins.BuiltinSerializers
import serializers.SerializerLookup
import serialmodules.EmptyModule
import session.SessionState
import signin.AccountSignInClient
import signinapi.SignInApis
import storage.KeyValueStore
import sync.ActiveSyncController
import sync.NoOpSyncController
import sync.SyncController
import telephony.TelephonyProvider
import tracking.DefaultTracker
import tracking.Tracker
import typeargs.TypeArgumentsProvider
import typeinfo.ClassRef
import user.UserRepository

/**
 * Singleton factories; [id] selects which definition this instance builds.
 */
class SingleDefinitions(val id: Int) : (Scope2, DefinitionArgs) -> Any {

    /**
     * Each branch resolves its dependencies from the scope before calling a constructor, so a
     * dependency that is not registered fails here at resolution rather than inside the built
     * object.
     */
    override fun invoke(scope: Scope2, args: DefinitionArgs): Any = when (id) {
        0 -> {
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
        // Tracker is served by the DefaultTracker definition, so both types resolve to the same
        // instance.
        1 -> scope.get(null, DefaultTracker::class, null) as Tracker
        2 -> {
            // The flavor is read from the static container rather than the scope, so it is fixed
            // for the process, while the session check runs each time this definition is invoked.
            val flavor: BuildFlavor = AppContainer.buildInfo
            // Syncing only runs in the App build and while the session is active.
            if ((scope.get(null, SessionState::class, null) as SessionState).isActive() &&
                flavor.appType == AppType.App
            ) {
                // SessionState is resolved a second time here after the condition check; both
                // calls go through the same scope lookup.
                val sessionState = scope.get(null, SessionState::class, null) as SessionState
                val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
                val accountStore = scope.get(null, AccountStore::class, null) as AccountStore
                ActiveSyncController(sessionState, mainDispatcher, accountStore)
            } else {
                // Callers always receive a SyncController, so code that depends on it needs no
                // null check when syncing is off.
                NoOpSyncController
            }
        }
        3 -> {
            val context = scope.get(null, Context::class, null) as Context
            val signInClient = scope.get(null, AccountSignInClient::class, null) as AccountSignInClient
            GoogleAuthFlow(context, signInClient)
        }
        4 -> NoAuthFlow
        5 -> AccountRepository(
            scope.get(null, AccountRemoteSource::class, null) as AccountRemoteSource,
            scope.get(null, AccountStateStore::class, null) as AccountStateStore,
            scope.get(null, Holder::class, null) as Holder,
            scope.get(null, TimeSource::class, null) as TimeSource,
            scope.get(null, LocaleProvider::class, null) as LocaleProvider,
            scope.get(null, TelephonyProvider::class, null) as TelephonyProvider,
            scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger,
            scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher,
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
        // ProcessIdentity is served by the ProcessIdentityImpl definition, so both resolve to the
        // same instance.
        8 -> scope.get(null, ProcessIdentityImpl::class, null) as ProcessIdentity
        9 -> {
            val sessionState = scope.get(null, SessionState::class, null) as SessionState
            ProcessIdentityImpl(sessionState)
        }
        10 -> {
            val context = scope.get(null, Context::class, null) as Context
            // The sign-in options start from a prebuilt default instance; the steps below copy its
            // fields into a new instance rather than changing it.
            val options = GoogleSignInOptions.J
            HashSet<Any>()
            HashMap<Any, Any>()
            // The default options must exist before their fields are read; a null value throws
            // here.
            Preconditions.checkNotNull(options)
            // Scopes are copied into a new set so that adding and removing scopes below leaves the
            // default instance unchanged.
            val scopes = HashSet(options.b)
            val existingServerClientId: String? = options.F
            val account: Account? = options.c
            val hostedDomain = options.G
            val extensions = GoogleSignInOptions.j(options.H)
            val logSessionId = options.I
            // The server client id must be non-empty; an empty string throws here.
            Preconditions.checkNotEmpty("000000000000-placeholder.apps.googleusercontent.com")
            // A server client id already present in the defaults may only match the one set here;
            // a different id throws with the given message.
            Preconditions.checkArgument(
                existingServerClientId == null ||
                    existingServerClientId == "000000000000-placeholder.apps.googleusercontent.com",
                "two different server client ids provided",
            )
            // This scope is always added, whatever the defaults contained.
            scopes.add(GoogleSignInOptions.K)
            // When the N scope is present, the M scope is dropped so the two are never requested
            // together.
            if (scopes.contains(GoogleSignInOptions.N)) {
                val supersededScope: Scope = GoogleSignInOptions.M
                if (scopes.contains(supersededScope)) {
                    scopes.remove(supersededScope)
                }
            }
            // The set is never empty after the add above, so this condition always holds and the L
            // scope is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.L)
            }
            // The options constructor takes a list, so the set is converted after all the scope
            // edits are finished.
            val scopeList = ArrayList(scopes)
            val serverAuthCodeRequested = options.e
            val forceCodeForRefreshToken = options.f
            // The first argument is passed as 3 and the fourth as true; the remaining flags and
            // fields are carried over from the defaults.
            val signInOptions = GoogleSignInOptions(
                3, scopeList, account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
                "000000000000-placeholder.apps.googleusercontent.com", hostedDomain, extensions, logSessionId,
            )
            val signInApi = SignInApis.signInApi
            // This mapper and the main looper go into the client settings, so the client is set up
            // on the main thread.
            val exceptionMapper = ApiExceptionMapper(4)
            val mainLooper = Looper.getMainLooper()
            val settings = com.google.android.gms.common.api.k_2(exceptionMapper, mainLooper)
            AccountSignInClient(context, null, signInApi, signInOptions, settings)
        }
        11 -> {
            val contentRepository = scope.get(null, ContentRepository::class, null) as ContentRepository
            val mediaLibrary = scope.get(null, MediaLibrary::class, null) as MediaLibrary
            val imageLoader = scope.get(null, ImageLoader::class, null) as ImageLoader
            val imageResultStore = scope.get(null, ImageResultStore::class, null) as ImageResultStore
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            val ioDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher
            ArtworkRepository(contentRepository, mediaLibrary, imageLoader, imageResultStore, mainDispatcher, ioDispatcher)
        }
        12 -> {
            val apiClient = scope.get(null, ApiClient::class, null) as ApiClient
            val analyticsLogger = scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger
            val syncController = scope.get(null, SyncController::class, null) as SyncController
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            UserRepository(apiClient, analyticsLogger, syncController, mainDispatcher)
        }
        13 -> {
            val workQueue = scope.get(null, WorkQueue::class, null) as WorkQueue
            WorkRunner(workQueue)
        }
        14 -> NotificationChannels()
        15 -> {
            val sessionState = scope.get(null, SessionState::class, null) as SessionState
            val networkState = scope.get(null, NetworkState::class, null) as NetworkState
            val builder = scope.get(null, Builder::class, null) as Builder
            ConnectivityMonitor(sessionState, networkState, builder)
        }
        // Ids 16 to 22 map one to one onto ScopedProvider ids 0 to 6; each provider keeps the
        // scope it was created with.
        16 -> ScopedProvider(scope, 0)
        17 -> ScopedProvider(scope, 1)
        18 -> ScopedProvider(scope, 2)
        19 -> ScopedProvider(scope, 3)
        20 -> ScopedProvider(scope, 4)
        21 -> ScopedProvider(scope, 5)
        22 -> ScopedProvider(scope, 6)
        // Two TimerProvider definitions exist, with ids 1 here and 0 under id 27; each id selects
        // a different provider.
        23 -> TimerProvider(1)
        24 -> EmptyConfig
        25 -> {
            val configRepositoryHolder = scope.get(null, ConfigRepositoryHolder::class, null) as ConfigRepositoryHolder
            val logWriter = scope.get(null, LogWriter::class, null) as LogWriter
            val crashReporter = scope.get(null, CrashReporter::class, null) as CrashReporter
            val mainDispatcher = scope.get(null, TaskDispatcher::class, Qualifiers.mainDispatcher) as TaskDispatcher
            DiagnosticsManager(configRepositoryHolder, logWriter, crashReporter, mainDispatcher)
        }
        26 -> {
            val appLifecycle = scope.get(null, AppLifecycle::class, null) as AppLifecycle
            LifecycleTracker(appLifecycle)
        }
        27 -> TimerProvider(0)
        // Logger is served by the LoggerSink definition, so both resolve to the same instance.
        28 -> scope.get(null, LoggerSink::class, null) as Logger
        else -> {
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
     * Ids 0 to 2 read only the first argument, as a scope; ids 4 and above read both, as a class
     * reference and a list of type arguments.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> {
            val scope = first as Scope2
            RewardRepository(
                scope.get(null, AnalyticsLogger::class, null) as AnalyticsLogger,
                scope.get(null, PreferenceStore::class, null) as PreferenceStore,
                scope.get(null, TaskDispatcher::class, Qualifiers.ioDispatcher) as TaskDispatcher,
            )
        }
        1 -> {
            val scope = first as Scope2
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
            // BrowseRepository depends on LibraryRepository, so the definition under id 1 has to
            // be resolvable in the same scope.
            BrowseRepository(
                scope.get(null, SearchEngine::class, null) as SearchEngine,
                scope.get(null, CatalogRepository::class, null) as CatalogRepository,
                scope.get(null, LibraryRepository::class, null) as LibraryRepository,
            )
        }
        3 -> NoResult
        4 -> {
            val clazz = first as ClassRef
            val types = second as List<*>
            // If no serializer can be found for one of the type arguments, the non-null assertion
            // throws instead of passing null on.
            val serializers = SerializerLookup.serializersFor(EmptyModule, types, true)!!
            // The provider id 1 used here differs from id 2 in the nullable branch below; each id
            // controls how the type arguments are supplied.
            SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentsProvider(1, types))
        }
        else -> {
            val clazz = first as ClassRef
            val types = second as List<*>
            val serializers = SerializerLookup.serializersFor(EmptyModule, types, true)!!
            val serializer = SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentsProvider(2, types))
            if (serializer != null) BuiltinSerializers.nullable(serializer) else null
        }
    }
}

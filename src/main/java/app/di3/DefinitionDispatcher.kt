/*
 * Serves as one function object for many Koin definitions: each instance is fixed to a kind
 * number, and invoking it with a scope returns the object for that kind. Branches fetch Android
 * system services from the scope's Context, build classes from other scope lookups, return shared
 * objects, or forward an interface lookup to the definition registered for its implementation
 * class. Because of that forwarding, resolving one kind can resolve several others.
 */
package app.di3

import account.AccountManager
import account.AccountState
import analytics.EventTracker
import android.app.Application
import android.app.UiModeManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.LauncherApps
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.timer.ApiClient
import api.ApiGateway
import api.ApiService
import async.TaskScope
import auth.TokenProvider
import cache.DiskCache
import cache.MemoryCache
import clock.AppClock
import app.flow3.EventBus
import config.Qualifiers
import device.DeviceInfo
import files.FileStorage
import startup.AppLifecycleObserver
import locale.LocaleProvider
import app.feed.mapping.ContentMapper
import media.MediaResolver
import app.flow.session.ConnectivityMonitor
import org.koin.core.parameter.ParametersHolder
import remote.RemoteDataSource
import remote.RemoteDataSourceImpl
import repository.CatalogRepository
import repository.CatalogRepositoryImpl
import repository.ContentRepository
import repository.ContentRepositoryImpl
import repository.LibraryRepository
import repository.LibraryRepositoryImpl
import repository.LocalCache
import app.session.SessionRepositoryImpl
import runtime.AppRuntime
import org.koin.core.scope.Scope
import app.session.SessionStore
import app.identity.PreferenceStore
import app.datastore.SettingsStore
import telmeto.application.MainApplication
import storage.KeyValueStore
import sync.SyncController

/** Shared shape for all Koin definition lambdas: Scope.(ParametersHolder) -> Any?; [kind] picks the definition. */
class DefinitionDispatcher(val kind: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * The parameters holder is never read, so every input comes from the scope. Every lookup uses
     * a null qualifier except the task scope lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (kind) {
            // This is a string-keyed lookup. If the service is missing, casting null to the
            // non-null type throws instead of returning null. Kinds 2, 5 and 10 behave the same
            // way.
            0 -> (scope.get(null, Context::class, null) as Context).getSystemService("uimode") as UiModeManager
            1 -> EventBus()
            2 -> (scope.get(null, Context::class, null) as Context).getSystemService("user") as UserManager
            // This is a class-keyed lookup through ContextCompat, and requireNotNull turns a
            // missing service into an IllegalArgumentException. Kind 17 does the same for the
            // sensor manager.
            3 -> requireNotNull(
                ContextCompat.getSystemService(scope.get(null, Context::class, null) as Context, WindowManager::class.java),
            )
            4 -> DeviceInfo(scope.get(null, Context::class, null) as Context)
            5 -> (scope.get(null, Context::class, null) as Context).getSystemService("launcherapps") as LauncherApps
            // Kinds 6 and 7 both return the same AppRuntime object, so the two definitions share
            // one instance.
            6 -> AppRuntime
            7 -> AppRuntime
            // Every call creates a new Handler bound to the main thread's looper, whichever thread
            // does the resolving.
            8 -> Handler(Looper.getMainLooper())
            9 -> SyncController(
                scope.get(null, Context::class, null) as Context,
                scope.get(null, TokenProvider::class, null) as TokenProvider,
            )
            10 -> (scope.get(null, Context::class, null) as Context).getSystemService("jobscheduler") as JobScheduler
            11 -> FileStorage(scope.get(null, Context::class, null) as Context)
            // This passes the scope itself and the fixed number 10, and resolves nothing here.
            12 -> LazyKindProvider(scope, 10)
            13 -> LocaleProvider(scope.get(null, Context::class, null) as Context)
            14 -> (scope.get(null, Context::class, null) as Context).packageManager
            15 -> MediaResolver(scope.get(null, Context::class, null) as Context)
            16 -> AppClock
            17 -> requireNotNull(
                ContextCompat.getSystemService(scope.get(null, Context::class, null) as Context, SensorManager::class.java),
            )
            // The Application is looked up by its base type but cast to MainApplication, so any
            // other registered Application fails with ClassCastException.
            18 -> AppLifecycleObserver(scope.get(null, Application::class, null) as MainApplication)
            19 -> SessionRepositoryImpl(scope.get(null, SessionStore::class, null) as SessionStore)
            // Resolving RemoteDataSource fetches whatever is registered under
            // RemoteDataSourceImpl, which kind 21 builds. Kinds 23 and 24, 25 and 27, and 28 and
            // else pair up the same way.
            20 -> scope.get(null, RemoteDataSourceImpl::class, null) as RemoteDataSource
            // The task scope is the only dependency fetched with a qualifier,
            // Qualifiers.taskScope, so an unqualified TaskScope definition would not satisfy it.
            21 -> RemoteDataSourceImpl(
                scope.get(null, ApiService::class, null) as ApiService,
                scope.get(null, KeyValueStore::class, null) as KeyValueStore,
                scope.get(null, ConnectivityMonitor::class, null) as ConnectivityMonitor,
                scope.get(null, TaskScope::class, Qualifiers.taskScope) as TaskScope,
            )
            22 -> {
                // Resolved for its side effects only; the cache does not take it.
                scope.get(null, AccountManager::class, null) as AccountManager
                LocalCache()
            }
            23 -> scope.get(null, ContentRepositoryImpl::class, null) as ContentRepository
            // Building this resolves CatalogRepository, which goes through kind 25 to kind 27. A
            // missing SettingsStore or DiskCache therefore also stops content repository creation.
            24 -> ContentRepositoryImpl(
                scope.get(null, RemoteDataSource::class, null) as RemoteDataSource,
                scope.get(null, CatalogRepository::class, null) as CatalogRepository,
                scope.get(null, EventTracker::class, null) as EventTracker,
                scope.get(null, PreferenceStore::class, null) as PreferenceStore,
                scope.get(null, MemoryCache::class, null) as MemoryCache,
            )
            25 -> scope.get(null, CatalogRepositoryImpl::class, null) as CatalogRepository
            26 -> ApiGateway(scope.get(null, ApiClient::class, null) as ApiClient)
            27 -> CatalogRepositoryImpl(
                scope.get(null, SettingsStore::class, null) as SettingsStore,
                scope.get(null, DiskCache::class, null) as DiskCache,
            )
            // Any kind not matched above, including 29 and negative numbers, falls to the else
            // branch. For example, kind 28 looks up LibraryRepositoryImpl, whose else definition
            // needs ContentRepository (kind 23 to 24), which in turn needs CatalogRepository (kind
            // 25 to 27).
            28 -> scope.get(null, LibraryRepositoryImpl::class, null) as LibraryRepository
            else -> LibraryRepositoryImpl(
                scope.get(null, ContentRepository::class, null) as ContentRepository,
                scope.get(null, AccountState::class, null) as AccountState,
                scope.get(null, ContentMapper::class, null) as ContentMapper,
            )
        }
    }
}

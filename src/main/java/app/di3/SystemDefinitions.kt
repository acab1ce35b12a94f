/*
 * Resolves system services, executors and network endpoints for a definition kind. Branches 0, 2,
 * 3, 5, 10 and 17 fetch the Context from the Koin scope and ask it for a system service, throwing
 * through !! if the platform returns null; kinds 14 and 26 also depend on that Context. The
 * remaining branches construct endpoints and helpers directly, with UploadEndpoint as the fallback
 * for kind 29 and any other kind.
 */
package app.di3

import android.app.UiModeManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.LauncherApps
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.view.WindowManager
import app.auth.AuthClient
import app.auth.AuthTokenStore
import app.clock.ClockProvider
import app.di.LazyContextHolder
import app.dispatch.DispatcherProvider
import app.endpoint.CategoryEndpoint
import app.endpoint.CollectionEndpoint
import app.endpoint.FeedEndpoint
import app.endpoint.SearchEndpoint
import app.endpoint.TagEndpoint
import app.endpoint.UploadEndpoint
import app.endpoint.UserEndpoint
import app.endpoint.WallpaperEndpoint
import app.flow.ManagerFlow
import app.locale.LocaleProvider
import app.parse.ResponseParser
import app.permission.PermissionInspector
import app.prefs.PreferenceStore
import app.screen.ScreenInfo
import app.timer.ApiClient
import app.work.WorkScheduler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class SystemDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> scope.get<Context>(Context::class, null).getSystemService(UiModeManager::class.java)!!
        1 -> PreferenceStore()
        2 -> scope.get<Context>(Context::class, null).getSystemService(UserManager::class.java)!!
        3 -> scope.get<Context>(Context::class, null).getSystemService(WindowManager::class.java)!!
        4 -> ClockProvider()
        5 -> scope.get<Context>(Context::class, null).getSystemService(LauncherApps::class.java)!!
        6 -> {
            // The one pool bound as ExecutorService.
            scope.get<ExecutorService>(ExecutorService::class, null)
        }
        // Each call starts a separate cached pool, which adds threads on demand and ends threads
        // that stay idle for about a minute.
        7 -> Executors.newCachedThreadPool()
        // Bound to the main looper, so anything posted through this Handler runs on the main
        // thread, whichever thread resolved it.
        8 -> Handler(Looper.getMainLooper())
        9 -> WorkScheduler()
        10 -> scope.get<Context>(Context::class, null).getSystemService(JobScheduler::class.java)!!
        // An anonymous DispatcherProvider that overrides nothing; each call yields a distinct
        // object.
        11 -> object : DispatcherProvider {}
        12 -> ManagerFlow()
        13 -> ResponseParser()
        14 -> scope.get<Context>(Context::class, null).packageManager
        15 -> PermissionInspector()
        16 -> LocaleProvider()
        17 -> scope.get<Context>(Context::class, null).getSystemService(SensorManager::class.java)!!
        18 -> ScreenInfo()
        19 -> WallpaperEndpoint()
        20 -> AuthClient()
        21 -> AuthTokenStore()
        22 -> CategoryEndpoint()
        23 -> SearchEndpoint()
        24 -> UserEndpoint()
        25 -> CollectionEndpoint()
        26 -> ApiClient(LazyContextHolder(scope.get<Context>(Context::class, null)))
        27 -> TagEndpoint()
        28 -> FeedEndpoint()
        else -> UploadEndpoint()
    }
}

package app.definitions

import account.AccountManager
import account.UserProfileSyncer
import app.accountsync.AccountDataManagerDefault
import app.accountsync.ConfigProvider
import app.artwork.ArtworkLoader
import app.artwork.ArtworkSource
import app.artwork.ArtworkStore
import app.auth.AnalyticsTracker
import app.googleauth.StepHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions ModuleLambda's module kind 26 registers, selected by [kind] (24-29; the first
 * commit has them as kinds 24-29 of the R8-merged `animation.LambdaDispatcher`). Kind 28, the
 * measurement tracker whose creation starts the user-update error watch over
 * `user.UserRepository.updates` (missing), is not written.
 */
class ModuleSingleton(val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            24 -> scope.get<ArtworkSource>(ArtworkSource::class, null, null) as ArtworkLoader
            // The artwork images are kept in the app's files.
            25 -> ArtworkStore(File(scope.androidContext().filesDir, "artwork"))
            26 -> AnalyticsTracker(
                scope.get<StepHandler>(StepHandler::class, null, null),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
            )
            27 -> scope.get<AccountDataManagerDefault>(AccountDataManagerDefault::class, null, null) as ConfigProvider
            else -> scope.get<UserProfileSyncer>(UserProfileSyncer::class, null, null) as AccountManager
        }
    }
}

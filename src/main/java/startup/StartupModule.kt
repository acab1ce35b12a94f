package startup

import account.UserProfileSyncer
import app.adapt.SignInController
import app.init.ModuleInitializers
import app.logging.NoOpLogger
import app.pkginfo.AccountManager
import app.property.ConfigPropertyInitializer
import app.remoteconfig2.RemoteConfigManager
import app.usersync.StartupSettings
import app.usersync.UserSyncManager
import appstate.AppStateHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messaging.CloudMessagingManager
import messaging.ScopeResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definitions the app's start resolves that no other module of the tree holds: the start-up
 * itself ([KoinStartup], resolved by [StartupResolver] index 0), the app state holder (index 1) and
 * the [UserSyncManager] KoinStartup drives, and the messaging token's keeper ([ScopeResolver], a
 * [CloudMessagingManager] over the account's [UserProfileSyncer]; no sign-in provider is built yet).
 */
val startupModule: Module = module {
    single { KoinStartup() }
    single { AppStateHolder(androidContext()) }
    single {
        UserSyncManager(
            accountManager = AccountManager(androidContext()),
            settings = StartupSettings(),
            defaultCrashTracker = NoOpLogger,
            alternateCrashTracker = NoOpLogger,
            initializers = ModuleInitializers(arrayListOf(ConfigPropertyInitializer())),
            remoteConfig = RemoteConfigManager(FirebaseRemoteConfig.getInstance()),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    single {
        UserProfileSyncer(SignInController(), emptyMap(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
    } bind account.AccountManager::class
    single<ScopeResolver> { CloudMessagingManager(get()) }
}

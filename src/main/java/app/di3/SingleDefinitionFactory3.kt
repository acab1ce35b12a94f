/*
 * Builds the object for each numbered definition of a dependency-injection module, in the (Scope,
 * ParametersHolder) -> Any shape that Koin definitions take. One instance is made per index. Each
 * branch of the when resolves its dependencies from the scope and builds one object, so one
 * branch's result often feeds another. For example, the package-name String from case 24 reaches
 * the process bus and the broadcaster, and the migrator from case 20 reaches the preference files.
 * Several branches read the build flavor from AppModules to choose a test or restricted variant
 * over the full one. The params holder is never read.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.analytics.Analytics
import app.billing.purchase.isTestMode
import app.broadcast.PreferenceBroadcaster
import app.broadcast.ProcessBusClient
import telmeto.config.FeatureFlags as ConfigSource
import app.content.ContentLoader
import app.context.ContextHolder as ContextProvider
import app.device.DeviceEnvironment
import app.effects.EffectsEngine
import app.emit.UriImageLoader
import app.flavor.BuildFlavor
import app.flow.session.NetworkStateMonitor
import app.flow3.EventBus
import app.di.SystemServiceProvider as ImageCacheInitializer
import app.install.InstallMetricSender
import app.interaction.InteractionTracker
import app.layout.LayoutSource
import app.scope.AppScopes as EventLogger
import app.memoryprefs.InMemoryPreferences
import app.migration.SettingsMigrator
import app.modules.AppModules
import app.modules.Qualifiers
import app.navigation2.Navigator
import app.account.AccountSource as NetworkConfig
import app.pkginfo.AccountManager
import app.playback.PlaybackEngine
import app.powersave.PowerSaveMonitor
import app.prefs.UserPreferences
import app.remoteconfig.ConfigInitializer
import app.resources.ResourceCache
import app.review.PromptScheduler
import app.rewardad.process.DefaultProcessInfo
import app.rewardad.process.ProcessInfo
import app.rewardad.process.ProcessInfoImpl
import androidx.security.crypto.EncryptedSharedPreferences as EncryptedPreferences
import app.settings.SettingsRepository
import app.state.AppState
import app.storage.LocalStore
import app.storage.StoreMediator
import app.style.StyleSource
import app.sync.SyncSource
import androidx.security.crypto.MasterKey.Builder as MasterKeyBuilder
import app.theme.DarkThemeDetector
import app.theme.ThemeChecker as ThemeDetector
import app.time.Clock
import app.tracking.Tracker
import app.ui3.UiCoordinator
import app.wallpaper2.WallpaperController
import app.wallpaper2.WallpaperMonitor
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.crypto.tink.subtle.EngineWrapper
import app.prefs.PreferencesRepository

/** Creates the single definitions of the module; [index] picks which one. */
class SingleDefinitionFactory3(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any {
  /**
   * Builds the object for the definition selected by index. Every resolve goes through scope.get
   * with a null first argument and a type, plus an optional qualifier. Any index above 28 falls
   * through to the WallpaperMonitor branch, so a new definition must get its own case before else.
   */
  override fun invoke(
      scope: Scope,
      params: ParametersHolder,
  ): Any =
      when (index) {
        // Delegates to ProviderByKind with this scope and the kind 1, and returns its result as
        // is.
        0 -> ProviderByKind(scope, 1)
        1 -> {
          // The mediator takes the local store first and the sync source second, both resolved
          // without a qualifier.
          val localStore: LocalStore = scope.a(null, LocalStore::class, null)
          val syncSource: SyncSource = scope.a(null, SyncSource::class, null)

          StoreMediator(localStore, syncSource)
        }
        2 -> {
          // NetworkConfig and EventLogger are import aliases, so these lookups resolve
          // app.account.AccountSource and app.scope.AppScopes.
          val connectivityManager: ConnectivityManager = scope.a(null, ConnectivityManager::class, null)
          val networkConfig: NetworkConfig = scope.a(null, NetworkConfig::class, null)
          val eventLogger: EventLogger = scope.a(null, EventLogger::class, null)

          NetworkStateMonitor(connectivityManager, networkConfig, eventLogger)
        }
        3 -> {
          val context: Context = scope.a(null, Context::class, null)
          val packageManager: PackageManager = scope.a(null, PackageManager::class, null)
          // This String is looked up with the alternateId qualifier, which keeps it apart from the
          // unqualified package-name String produced by case 24.
          val alternateId: String = scope.a(null, String::class, Qualifiers.alternateId)

          EngineWrapper.TSignature()
        }
        // A new EventBus, one for each resolve (the definition is a single: one instance).
        4 -> EventBus()
        5 -> {
          val context: Context = scope.a(null, Context::class, null)
          val install: InstallMetricSender = scope.a(null, InstallMetricSender::class, null)

          PreferencesRepository(context, install)
        }
        6 -> {
          val install: InstallMetricSender = scope.a(null, InstallMetricSender::class, null)
          val analytics: Analytics = scope.a(null, Analytics::class, null)

          Tracker()
        }
        7 -> {
          // Test-mode flavors get DefaultProcessInfo without touching the Context, and other
          // flavors get ProcessInfoImpl built on it. Case 8 resolves whichever of the two is built
          // here as ProcessInfo.
          if (AppModules.flavor.isTestMode()) {
            DefaultProcessInfo()
          } else {
            val context: Context = scope.a(null, Context::class, null)

            ProcessInfoImpl(context)
          }
        }
        8 -> {
          val context: Context = scope.a(null, Context::class, null)
          val processInfo: ProcessInfo = scope.a(null, ProcessInfo::class, null)
          // The unqualified String is the package name from case 24, so in test mode this is the
          // fixed test package rather than the context's own.
          val packageName: String = scope.a(null, String::class, null)

          ProcessBusClient(context, processInfo, packageName)
        }
        9 -> {
          val context: Context = scope.a(null, Context::class, null)
          val packageName: String = scope.a(null, String::class, null)

          PreferenceBroadcaster(context, packageName)
        }
        10 -> {
          // ConfigSource is an import alias for the feature-flags type, so the initializer is
          // built on those flags.
          val configSource: ConfigSource = scope.a(null, ConfigSource::class, null)

          ConfigInitializer(configSource)
        }
        11 -> {
          val userPreferences: UserPreferences = scope.a(null, UserPreferences::class, null)
          val settings: SettingsRepository = scope.a(null, SettingsRepository::class, null)
          // The scheduler is returned unchanged at the end. The due check below reads the
          // last-shown time and the shown count from user preferences.
          val scheduler = PromptScheduler()

          val lastShownAt: Long = userPreferences.lastShownAt().get()
          var isDue = false
          // -1 marks a timestamp that was never set
          if (lastShownAt != -1L) {
            val shownCount: Int = userPreferences.shownCount().get()
            val intervals: List<Long> = PromptScheduler.intervals
            // Past the end of the list the last interval is used
            val interval: Long = if (shownCount < intervals.size - 1) {
              intervals[shownCount]
            } else {
              intervals[intervals.size - 1]
            }
            // Elapsed time must strictly exceed the interval. With an interval of 1000 and
            // lastShownAt 5000, now 6000 gives 1000 > 1000, which is false, while now 6001 makes
            // isDue true.
            if (Clock.now() - lastShownAt > interval) {
              isDue = true
            }
          }
          androidx.lifecycle.MutableLiveData(isDue)

          scheduler
        }
        12 -> {
          val context: Context = scope.a(null, Context::class, null)

          AccountManager(context)
        }
        13 -> {
          val appState: AppState = scope.a(null, AppState::class, null)

          Navigator(
            state = appState,
          )
        }
        14 -> {
          // The context comes from AppModules.appContext rather than a scope lookup, and
          // MODE_PRIVATE keeps the file readable only by this app.
          val context: Context = AppModules.appContext(scope)

          val preferences: SharedPreferences = context.getSharedPreferences(
            "cache_file_media_map",
            Context.MODE_PRIVATE
          )

          // The migrator from case 20 is resolved before this preferences file is handed out.
          val settings: SettingsMigrator = scope.a(null, SettingsMigrator::class, null)

          // Reads the stored format version, or -1 when the key is absent. Cases 15 and 19 follow
          // the same steps with other file names.
          preferences.getInt("___version", -1)

          preferences
        }
        15 -> {
          val context: Context = AppModules.appContext(scope)

          val preferences: SharedPreferences = context.getSharedPreferences(
            "device_settings",
            Context.MODE_PRIVATE
          )

          val settings: SettingsMigrator = scope.a(null, SettingsMigrator::class, null)

          preferences.getInt("___version", -1)

          preferences
        }
        16 -> {
          val context: Context = AppModules.appContext(scope)

          // Unlike cases 14, 15 and 19, this file gets no migrator lookup and no version read.
          context.getSharedPreferences(
            "system_alt",
            Context.MODE_PRIVATE
          )
        }
        17 -> {
          // The device restriction and the flavor together choose the storage backend.
          val device: DeviceEnvironment = scope.a(null, DeviceEnvironment::class, null)

          // Encrypted storage only for the App flavor on unrestricted devices
          if (!device.isRestricted() && AppModules.flavor == BuildFlavor.App) {
            val context: Context = AppModules.appContext(scope)
            val keyBuilder = MasterKeyBuilder(context)
            keyBuilder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM)

            // The master key from the builder is passed in. Key names use AES256_SIV, which is
            // deterministic, so the same name always maps to the same stored key. Values use
            // AES256_GCM.
            EncryptedPreferences.create(context, "system", keyBuilder.build(), EncryptedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedPreferences.PrefValueEncryptionScheme.AES256_GCM)
          } else {
            // Restricted devices and every flavor other than App get the in-memory store instead
            // of the encrypted file named system.
            InMemoryPreferences()
          }
        }
        // Returns Tracker.instance. Case 6 calls the Tracker constructor, which yields a different
        // object.
        18 -> Tracker.instance
        19 -> {
          val context: Context = AppModules.appContext(scope)

          val preferences: SharedPreferences = context.getSharedPreferences(
            "user_settings",
            Context.MODE_PRIVATE
          )

          val settings: SettingsMigrator = scope.a(null, SettingsMigrator::class, null)

          preferences.getInt("___version", -1)

          preferences
        }
        // Built with no dependencies; cases 14, 15 and 19 resolve it.
        20 -> SettingsMigrator()
        21 -> {
          val layoutSource: LayoutSource = scope.a(null, LayoutSource::class, null)
          val styleSource: StyleSource = scope.a(null, StyleSource::class, null)
          val contentLoader: ContentLoader = scope.a(null, ContentLoader::class, null)
          val effectsEngine: EffectsEngine = scope.a(null, EffectsEngine::class, null)
          val playbackEngine: PlaybackEngine = scope.a(null, PlaybackEngine::class, null)
          val interactionTracker: InteractionTracker = scope.a(null, InteractionTracker::class, null)
          // The coroutine scope is the only dependency here that needs a qualifier, and it is the
          // background one.
          val dispatcher: CoroutineScope = scope.get(null, CoroutineScope::class, Qualifiers.background)

          UiCoordinator(
            layoutSource,
            styleSource,
            contentLoader,
            effectsEngine,
            playbackEngine,
            interactionTracker,
            dispatcher,
          )
        }
        22 -> {
          if (AppModules.accessibilityEnabled == true) {
            TODO("Restore MainAccessibilityService")
          }
          ""
        }
        23 -> {
          val context: Context = scope.a(null, Context::class, null)
          val client: OkHttpClient = scope.a(null, OkHttpClient::class, null)
          // The AccountManager resolved here is the one case 12 builds.
          val accountManager: AccountManager = scope.a(null, AccountManager::class, null)

          val builder = coil.ImageLoader.Builder(context)
          builder.okHttpClient(client)
          // Coil runs these cache lambdas only when it first needs each cache. The casts throw
          // ClassCastException if ImageCacheInitializer returns another type.
          builder.memoryCache { ImageCacheInitializer(context, 9)() as coil.memory.MemoryCache }
          builder.diskCache { ImageCacheInitializer(context, 10)() as coil.disk.DiskCache }
          builder.build()
        }

        24 -> {
          // Test mode returns a fixed package string without resolving the Context. This is the
          // unqualified String that cases 8 and 9 resolve.
          if (AppModules.flavor.isTestMode()) {
            "com.telmeto.test"
          } else {
            val context: Context = scope.a(null, Context::class, null)
            context.packageName
          }
        }
        25 -> {
          val context: Context = scope.a(null, Context::class, null)

          UriImageLoader(
            context,
            scope.get<CoroutineScope>(null, CoroutineScope::class, Qualifiers.io),
          )
        }
        26 -> {
          // Asking for DarkThemeDetector returns the object built in case 27, exposed here under
          // the ThemeChecker type imported as ThemeDetector.
          val detector: ThemeDetector = scope.a(null, DarkThemeDetector::class, null)

          detector
        }
        27 -> {
          val contextProvider: ContextProvider = scope.a(null, ContextProvider::class, null)

          val powerSaveMonitor: PowerSaveMonitor = scope.a(null, PowerSaveMonitor::class, null)

          // The power-save monitor is passed in as the preferences argument.
          DarkThemeDetector(
            contextProvider = contextProvider,
            preferences = powerSaveMonitor,
          )
        }

        28 -> {
          val context: Context = scope.a(null, Context::class, null)

          ResourceCache(
            context = context,
          )
        }

        else -> {
          val context: Context = scope.a(null, Context::class, null)

          // The monitor is built from the WallpaperController alone, looked up without a
          // qualifier.
          WallpaperMonitor(
            controller = scope.get<WallpaperController>(null, WallpaperController::class, null),
          )
        }
      }
}

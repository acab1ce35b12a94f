/*
 * Builds the app's dependency objects for a Koin-style scope: each instance is created with one
 * integer `kind`, and `invoke` returns the object for that kind. It often resolves its inputs from
 * the same scope, so the scope must be able to supply those definitions. Some kinds only forward
 * to another definition by resolving a concrete type. Others choose between implementations at
 * call time from `BuildFlavor`, `FeatureSwitch` or the license `Builder`. Several kinds wrap
 * differently qualified `SharedPreferences` in a `SettingsStore`.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.api.ApiClient
import app.resolution.AppInfo
import assets.AssetStore
import content.ContentLoader
import content.ContentRepositoryImpl
import app.download.ContentSource
import contentcache.ContentCache
import cryptocontract.CryptoContractImpl
import app.imagespec.ImageSpecFactory as Crypto
import delegates.InMemorySettingDelegate
import delegates.SettingDelegate
import app.display.DisplaySource
import displaystub.DisplayStub
import app.debug.ClassRegistrar
import features.FeatureSwitch
import app.flags.FalseFlagSource
import flags.FlagOverride
import app.flags.FlagSource
import app.flags.TrueFlagSource
import flavor.BuildFlavor
import handlers.DefaultHandler
import androidx.security.crypto.MasterKey.Builder as MasterKeyBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.license2.LicenseCache
import licensecache.AlternateLicenseCache
import licensecache.DefaultLicenseCache
import licensecache.LicenseCacheStub
import licensemode.Builder
import modules.Qualifiers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferenceDefaults
import preferences.PreferenceSchema
import app.prefs.PreferencesHolder
import providers.LazyProvider
import reporting.ReportingServiceImpl
import search.SearchIndex
import androidx.security.crypto.EncryptedSharedPreferences as EncryptedPreferences
import session.SessionSource
import session.SessionSourceImpl
import settings.SettingsRepository
import app.settings5.SettingsSource
import settings.SettingsStore
import sync.SyncEngineImpl
import sync.SyncMode
import sync.SyncSettings
import syncengine.SyncEngine
import syncflow.CombineSyncBlock
import time.SystemTimeSource
import time.TimeRepository
import userdao.UserDao
import userdao.UserDaoImpl
import userdata.UserDataRepository
import userdata.UserDataSource
import users.UserRepository
import users.UserRepositoryImpl

/** Singleton definitions of the dependency graph, selected by [kind]. */
class ModuleDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * The `ParametersHolder` is never read; the result depends only on `kind` and on what `scope`
     * resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Kinds 0 to 28 each have a branch, and any other value, negatives included, falls to
        // `else`.
        return when (kind) {
            0 -> UserDaoImpl()
            1 -> {
                // With the flavor enabled, this kind forwards to whatever the scope yields for
                // `SyncEngineImpl` (kind 3 builds one). Otherwise it builds its own engine and
                // wires a combined flow to it.
                if (BuildFlavor.isEnabled(scope)) {
                    scope.get<SyncEngineImpl>()
                } else {
                    // The result is not kept. The lookup still makes the scope resolve
                    // `SyncSettings`, and Koin throws here if no definition exists.
                    scope.get<SyncSettings>()
                    val flagSource = scope.get<FlagSource>()
                    val sessionSource = scope.get<SessionSource>()
                    val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                    val engine = SyncEngineImpl()
                    // The array holds only nulls, so `filterNotNull` always gives an empty list
                    // and `pending` starts as `null` rather than `0`.
                    val overrides = arrayOf<FlagOverride?>(null, null, null).filterNotNull()
                    val pending = MutableStateFlow(if (overrides.isEmpty()) null else 0)
                    val flows = arrayOf<Flow<*>>(
                        (sessionSource as SessionSourceImpl).state(),
                        flagSource.stateFlow(),
                        pending
                    )
                    // `SharingStarted.Eagerly` starts collecting at once in `appScope`. The
                    // returned `StateFlow` is not stored, so the combined collection runs for as
                    // long as `appScope` lives, while the caller gets only `engine`.
                    CombineSyncBlock(10, flows, engine).stateIn(appScope, SharingStarted.Eagerly, null)
                    engine
                }
            }
            2 -> {
                val featureSwitch = scope.get<FeatureSwitch>()
                // Both providers are resolved before the choice, but `get()` is called only on the
                // one selected below.
                val enabledCache = scope.get<LazyProvider<LicenseCache>>(Qualifiers.enabledLicenseCache)
                val disabledCache = scope.get<LazyProvider<LicenseCache>>(Qualifiers.disabledLicenseCache)
                // When the builder asks for a stub, both feature-switched caches are bypassed. The
                // stub gets in-memory settings and its own named `SettingsStore` instead of a
                // scope-provided one.
                if (scope.get<Builder>().useStub()) {
                    val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                    val defaults = PreferenceDefaults.DEFAULTS
                    val store = SettingsStore("LicenseCacheStub/settings")
                    val delegate = InMemorySettingDelegate()
                    LicenseCacheStub(defaults, store, delegate, appScope)
                } else {
                    if (featureSwitch.isEnabled()) enabledCache.get() else disabledCache.get()
                }
            }
            3 -> {
                // These three lookups are not kept. They make creation fail early if sync
                // settings, flags or session are missing, before a bare `SyncEngineImpl` is
                // returned.
                scope.get<SyncSettings>()
                scope.get<FlagSource>()
                scope.get<SessionSource>()
                SyncEngineImpl()
            }
            4 -> if (BuildFlavor.isEnabled(scope)) SyncMode.ENABLED else SyncMode.DISABLED
            // The enabled case gets a new `TrueFlagSource` each time this runs; the disabled case
            // reuses the shared `FalseFlagSource.INSTANCE`.
            5 -> if (BuildFlavor.isEnabled(scope)) TrueFlagSource() else FalseFlagSource.INSTANCE
            6 -> {
                // `DisplaySource` is resolved only so its definition is required. The returned
                // `DisplayStub` does not receive it.
                scope.get<DisplaySource>()
                DisplayStub(0)
            }
            7 -> {
                val featureSwitch = scope.get<FeatureSwitch>()
                // Same pattern as kind 2: the `FeatureSwitch` state at creation time picks which
                // provider's instance is returned.
                val enabledSource = scope.get<LazyProvider<UserDataSource>>(Qualifiers.enabledUserData)
                val disabledSource = scope.get<LazyProvider<UserDataSource>>(Qualifiers.disabledUserData)
                if (featureSwitch.isEnabled()) enabledSource.get() else disabledSource.get()
            }
            8 -> {
                val store = scope.get<SettingsStore>(Qualifiers.syncSettings)
                val syncScope = scope.get<CoroutineScope>(Qualifiers.syncScope)
                SyncEngine(store, syncScope)
            }
            9 -> DefaultHandler(0)
            10 -> ClassRegistrar()
            11 -> {
                val source = scope.get<SettingsSource>()
                val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                SettingsRepository(source, appScope)
            }
            12 -> {
                // Kinds 12, 14 and 17 differ only in which qualified `SharedPreferences` they wrap
                // in a `PreferencesHolder`.
                val preferences = scope.get<SharedPreferences>(Qualifiers.appPreferences)
                SettingsStore(PreferencesHolder(preferences))
            }
            13 -> {
                val schema = scope.get<PreferenceSchema>()
                val store = scope.get<SettingsStore>(Qualifiers.licenseSettings)
                val delegate = scope.get<SettingDelegate>()
                val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                DefaultLicenseCache(schema, store, delegate, appScope)
            }
            14 -> {
                val preferences = scope.get<SharedPreferences>(Qualifiers.userPreferences)
                SettingsStore(PreferencesHolder(preferences))
            }
            15 -> {
                val preferences = scope.get<SharedPreferences>(Qualifiers.rawPreferences)
                // Unlike the other stores, this passes the raw `SharedPreferences` straight to
                // `SettingsStore`, using a different constructor.
                SettingsStore(preferences)
            }
            16 -> {
                val context = scope.get<Context>()
                // The master key uses the AES-256-GCM scheme. Its material is held by the Android
                // keystore, not in the preferences file.
                val keyBuilder = MasterKeyBuilder(context)
                keyBuilder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM)
                // Keys are encrypted with AES-256-SIV, which is deterministic, so the same name
                // always maps to the same stored key. Values use AES-256-GCM.
                val encrypted = EncryptedPreferences.create(context, "rsc_01", keyBuilder.build(), EncryptedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                SettingsStore(PreferencesHolder(encrypted))
            }
            17 -> {
                val preferences = scope.get<SharedPreferences>(Qualifiers.statePreferences)
                SettingsStore(PreferencesHolder(preferences))
            }
            // Takes the time source from the scope, which kind 20 supplies.
            18 -> TimeRepository(scope.get<SystemTimeSource>())
            19 -> {
                val schema = scope.get<PreferenceSchema>()
                val store = scope.get<SettingsStore>(Qualifiers.accountSettings)
                val apiClient = scope.get<ApiClient>()
                val delegate = scope.get<SettingDelegate>()
                val appInfo = scope.get<AppInfo>()
                val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                UserDataRepository(schema, store, apiClient, delegate, appInfo, appScope)
            }
            // `SystemTimeSource` is an object, so every resolution yields the same instance.
            20 -> SystemTimeSource
            21 -> SearchIndex(scope.get<Crypto>())
            22 -> {
                val assetStore = scope.get<AssetStore>()
                val contentSource = scope.get<ContentSource>()
                val apiClient = scope.get<ApiClient>()
                ContentLoader(assetStore, contentSource, apiClient)
            }
            23 -> {
                // `UserRepository` must be bound, for example by kind 26, or this lookup throws.
                val cache = scope.get<ContentCache>()
                val loader = scope.get<ContentLoader>()
                val userRepository = scope.get<UserRepository>()
                ContentRepositoryImpl(cache, loader, userRepository)
            }
            24 -> {
                val schema = scope.get<PreferenceSchema>()
                val store = scope.get<SettingsStore>(Qualifiers.licenseSettings)
                val delegate = scope.get<SettingDelegate>()
                val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                // Takes the same inputs as kind 13, including the license-qualified store, so both
                // license caches read the same settings.
                AlternateLicenseCache(schema, store, delegate, appScope)
            }
            // Kinds 25, 26, 28 and `else` only forward to the scope's definition of the concrete
            // class, so they add no construction of their own.
            25 -> scope.get<ContentRepositoryImpl>()
            26 -> scope.get<UserRepositoryImpl>()
            27 -> {
                val userDao = scope.get<UserDao>()
                val sessionSource = scope.get<SessionSource>()
                val appScope = scope.get<CoroutineScope>(Qualifiers.defaultScope)
                // The repository gets the default application scope, so any work it launches
                // follows that scope's lifetime.
                UserRepositoryImpl(userDao, sessionSource, appScope)
            }
            28 -> scope.get<ReportingServiceImpl>()
            else -> scope.get<CryptoContractImpl>()
        }
    }
}

/*
 * Sets up the Firebase remote config client and announces config changes on a shared flow.
 * Construction starts initialize right away when readiness is ready; otherwise it defers through
 * whenReady. initialize must run off the main thread. It applies fetch settings, registers a
 * default for every FeatureId, signals once and then fetches. Finally it registers a listener that
 * triggers refreshConfig when keys change. Subscribers of the flow receive only bare Unit signals
 * and must read values from the client themselves.
 */
package app.flow14

import android.os.Looper
import app.pkginfo.AccountManager
import app.remoteconfig.*
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.remoteconfig2.FetchTimings
import app.remoteconfig2.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.time.DurationUnit
import screen.Clock2

class ConfigRepository(
    val provider: AccountManager,
    @JvmField val scope: CoroutineScope,
    readiness: Clock2
) : FlowProvider {

    /**
     * There is no replay, so emissions made while nobody collects are lost. The one extra slot
     * lets an emit finish while a collector is still busy with the previous signal.
     */
    private val flow: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    override fun getFlow(): MutableSharedFlow<Unit> = flow

    /** The account manager the DI hands in; FlowStartAction reads it under this name. */
    @JvmField val accountManager: AccountManager = provider

    /**
     * The client is built on first access to value, which happens in initialize or refreshConfig,
     * not at construction.
     */
    private val remoteConfig = lazy {
        RemoteConfigManager(FirebaseRemoteConfig.getInstance())
    }

    init {
        // The resulting Lazy is never read here, so the first FlowStartAction is not built by this
        // line.
        val startInit = lazy(FlowStartAction(this, 0))
        if (readiness.isReady) {
            scope.launch {
                initialize()
            }
        } else readiness.whenReady(FlowStartAction(this, 1))
    }

    /**
     * check throws IllegalStateException when called on the main looper's thread, before any
     * config work starts.
     */
    suspend fun initialize() {
        check(Looper.getMainLooper().thread != Thread.currentThread()) {
            "Cannot perform operation on the main thread."
        }

        val config = remoteConfig.value.remoteConfig
        // Durations become whole seconds; for example, a fetch timeout of 1.5 minutes is passed as
        // 90.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(
                FetchTimings.minimumFetchInterval.toLong(DurationUnit.SECONDS)
            )
            .setFetchTimeoutInSeconds(
                FetchTimings.fetchTimeout.toLong(DurationUnit.SECONDS)
            )
            .build()

        // Suspends until Firebase applies the settings. If the task fails, the exception escapes
        // initialize and the later steps are skipped.
        config.setConfigSettingsAsync(settings).await()

        // The exhaustive when means any new FeatureId entry must get a param here, or the code
        // will not compile.
        val paramList = FeatureId.entries.map { featureId: FeatureId ->
            when (featureId) {
                FeatureId.AccountBackendEnabled -> AccountBackendEnabledParam.instance
                FeatureId.AccountSignInAppleEnabled -> AccountSignInAppleEnabledParam.instance
                FeatureId.AccountGoogleSignInEnabled -> AccountGoogleSignInEnabledParam.instance
                FeatureId.AppShutdownAlwaysShowBlockingScreen ->
                    AppShutdownAlwaysShowBlockingScreenParam.instance

                FeatureId.AppUpdateMinimumAllowedAppVersion ->
                    AppUpdateMinimumAllowedAppVersionParam.instance

                FeatureId.ContentAliasEnabled -> ContentAliasEnabledParam.instance
                FeatureId.ContentShowSingles -> ContentShowSinglesParam.instance
                FeatureId.FeedAdsEnabled -> FeedAdsEnabledParam.instance
                FeatureId.HighlightArtist -> HighlightArtistParam.instance
                FeatureId.HighlightCollectionOfTheWeek -> HighlightCollectionOfTheWeekParam.instance
                FeatureId.HighlightJustAdded -> HighlightJustAddedParam.instance
                FeatureId.HighlightMostPopular -> HighlightMostPopularParam.instance
                FeatureId.HighlightWallpaperOfTheWeek -> HighlightWallpaperOfTheWeekParam.instance
                FeatureId.ImageHostName -> ImageHostNameParam.instance
                FeatureId.RewardAdsEnableConsecutivePlays ->
                    RewardAdsEnableConsecutivePlaysParam.instance

                FeatureId.RewardAdsEnabled -> RewardAdsEnabledParam.instance
                FeatureId.RewardAdsInternalProbability ->
                    RewardAdsInternalProbabilityParam.instance

                FeatureId.RewardAdsMaxCountToUnlockSingle ->
                    RewardAdsMaxCountToUnlockSingleParam.instance

                FeatureId.RewardAdsUnlockWallpaperOnFailure ->
                    RewardAdsUnlockWallpaperOnFailureParam.instance

                FeatureId.TranslationsEnabled -> TranslationsEnabledParam.instance
                FeatureId.UpgradeEnableAnnualSubscription ->
                    UpgradeEnableAnnualSubscriptionParam.instance

                FeatureId.UpgradeEnableAnySubscriptions -> UpgradeEnableAnySubscriptionsParam.instance
                FeatureId.UpgradeEnableAnyInAppPurchases ->
                    UpgradeEnableAnyInAppPurchasesParam.instance

                FeatureId.UseInternalAdsForGdpr -> UseInternalAdsForGdprParam.instance
                FeatureId.UUID -> UuidParam.instance
                FeatureId.Testing -> TestingParam.instance
            }
        }
        // Each param contributes a key-to-default pair; if two params share a key, mapOf keeps the
        // later pair.
        val defaultConfig = paramList.map { featureFlagParam ->
            Pair(
                featureFlagParam.key,
                featureFlagParam.defaultValue
            )
        }
            .toTypedArray()

        // Defaults are registered before the first fetch, so reads made before any fetch succeeds
        // return these values.
        config.setDefaultsAsync(mapOf(*defaultConfig)).await()

        // The first signal goes out once defaults exist, before any network fetch, so collectors
        // can read usable values early.
        flow.emit(Unit)
        // refreshConfig swallows fetch failures, so listener registration below still happens when
        // offline.
        refreshConfig()

        // A refresh is launched only when the relay reports true, meaning the update named at
        // least one changed key.
        val action: (Boolean) -> Unit = { updated -> if (updated) scope.launch { refreshConfig() } }
        RemoteConfigManager(FirebaseRemoteConfig.getInstance())
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.addOnConfigUpdateListener(
            ConfigUpdateRelay(
                firebaseRemoteConfig,
                action
            )
        )
    }

    /** The lazily built remote config client. */
    fun getManager(): Lazy<RemoteConfigManager> = remoteConfig

    /** The change signal that activation emits on. */
    fun getConfigState(): MutableSharedFlow<Unit> = flow

    companion object {
        /** Activates the fetched config and signals the change (see fetchConfigTask). */
        @JvmStatic
        suspend fun activate(repository: ConfigRepository) {
            fetchConfigTask(repository)
        }
    }

    /**
     * Fetches and activates through the manager. A failed fetch returns without signalling, and a
     * failing emit is ignored, so callers never see an exception from either step.
     */
    suspend fun refreshConfig() {
        @Suppress("TooGenericExceptionCaught")
        try {
            remoteConfig.value.fetchAndActivateSuspend()
        } catch (_: Exception) {
            return
        }

        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            flow.emit(Unit)
        } catch (_: Exception) {
        }
    }
}

/*
 * Turns one shared config-change flow into an eager StateFlow for each of 26 remote config params.
 * For each param the constructor wraps flowProvider.getFlow() in a ConfigParamFlow bound to this
 * builder and the param, and attaches a per-param suspend lambda with onEach. It then calls
 * stateIn in the given scope with SharingStarted.Eagerly, using the param's default as the initial
 * value; the GDPR param instead starts from a value read from settings. Eager sharing starts
 * collection in the scope at once, so each of the 26 flows runs from construction until the scope
 * is cancelled. Thirteen of the resulting StateFlows are kept in fields for readers; the others
 * are started but not kept.
 */
package app.flow14;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import app.remoteconfig.AccountBackendEnabledParam;
import app.remoteconfig.AccountSignInAppleEnabledParam;
import app.remoteconfig.AccountGoogleSignInEnabledParam;
import app.remoteconfig.AppShutdownAlwaysShowBlockingScreenParam;
import app.remoteconfig.AppUpdateMinimumAllowedAppVersionParam;
import app.remoteconfig.ContentAliasEnabledParam;
import app.remoteconfig.ContentShowSinglesParam;
import app.remoteconfig.FeedAdsEnabledParam;
import app.remoteconfig.HighlightArtistParam;
import app.remoteconfig.HighlightCollectionOfTheWeekParam;
import app.remoteconfig.HighlightJustAddedParam;
import app.remoteconfig.HighlightMostPopularParam;
import app.remoteconfig.HighlightWallpaperOfTheWeekParam;
import app.remoteconfig.ImageHostNameParam;
import app.remoteconfig.RewardAdsEnableConsecutivePlaysParam;
import app.remoteconfig.RewardAdsEnabledParam;
import app.remoteconfig.RewardAdsInternalProbabilityParam;
import app.remoteconfig.RewardAdsMaxCountToUnlockSingleParam;
import app.remoteconfig.RewardAdsUnlockWallpaperOnFailureParam;
import app.remoteconfig.TestingParam;
import app.remoteconfig.TranslationsEnabledParam;
import app.remoteconfig.UpgradeEnableAnnualSubscriptionParam;
import app.remoteconfig.UpgradeEnableAnyInAppPurchasesParam;
import app.remoteconfig.UpgradeEnableAnySubscriptionsParam;
import app.remoteconfig.UseInternalAdsForGdprParam;
import app.remoteconfig.UuidParam;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import providers.IndexedSupplier;

public final class FlowPipelineBuilder {
    /**
     * Source of the shared flow that every ConfigParamFlow wraps; getFlow() is called once per
     * param, 26 times in all.
     */
    public final FlowProvider flowProvider;
    /**
     * Latest AppShutdownAlwaysShowBlockingScreenParam value; before the upstream emits, value
     * equals that param's defaultValue.
     */
    public final StateFlow appShutdownBlockingScreen;
    /**
     * Tracks AppUpdateMinimumAllowedAppVersionParam, starting at its default.
     */
    public final StateFlow appUpdateMinimumVersion;
    /**
     * Tracks ContentAliasEnabledParam; its onEach step is DebugLogSuspend.
     */
    public final StateFlow contentAliasEnabled;
    /**
     * Holds RewardAdsEnabledParam.
     */
    public final StateFlow enabledFlow;
    /**
     * Tracks HighlightArtistParam, starting from its default.
     */
    public final StateFlow highlightArtist;
    /**
     * Tracks HighlightWallpaperOfTheWeekParam.
     */
    public final StateFlow highlightWallpaper;
    /**
     * Computed by IndexedSupplier on first access and then cached; Kotlin's default lazy mode
     * synchronizes that first computation, so concurrent first reads see one instance.
     */
    public final Lazy lazyValue;
    /**
     * Config source kept for ConfigParamFlow, which receives this builder, and read directly once
     * for the GDPR flow's initial value after a cast to RemoteConfigReader.
     */
    public final ConfigValueSource settings;
    /**
     * Scope that runs every collector started here; cancelling it stops all of them, and each
     * StateFlow then keeps its last value.
     */
    public final CoroutineScope scope;
    /**
     * Tracks RewardAdsInternalProbabilityParam.
     */
    public final StateFlow rewardAdsInternalProbability;
    /**
     * Tracks RewardAdsMaxCountToUnlockSingleParam.
     */
    public final StateFlow rewardAdsMaxCount;
    /**
     * Tracks RewardAdsUnlockWallpaperOnFailureParam.
     */
    public final StateFlow rewardAdsUnlockWallpaper;
    /**
     * Holds RewardAdsEnableConsecutivePlaysParam.
     */
    public final StateFlow stateFlow;
    /**
     * Tracks UpgradeEnableAnnualSubscriptionParam.
     */
    public final StateFlow upgradeAnnualSubscription;
    /**
     * Tracks UpgradeEnableAnySubscriptionsParam.
     */
    public final StateFlow upgradeAnySubscriptions;
    /**
     * Tracks UpgradeEnableAnyInAppPurchasesParam.
     */
    public final StateFlow upgradeAnyInAppPurchases;

    /**
     * The three plain assignments come first because every later line hands this to a
     * ConfigParamFlow whose collection starts eagerly, so flowProvider, settings and scope must
     * already be set when it runs.
     */
    public FlowPipelineBuilder(FlowProvider flowProvider, ConfigValueSource configValueSource, CoroutineScope coroutineScope) {
        this.flowProvider = flowProvider;
        this.settings = configValueSource;
        this.scope = coroutineScope;
        AccountBackendEnabledParam accountBackendEnabledParam = AccountBackendEnabledParam.instance;
        // Each stateIn launches a collector coroutine in the scope immediately, even when the
        // returned StateFlow is not stored, as for these three account params.
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, accountBackendEnabledParam), new LogCollectLambda2(accountBackendEnabledParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), accountBackendEnabledParam.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, AccountSignInAppleEnabledParam.instance), new LogCollectLambda13(AccountSignInAppleEnabledParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), AccountSignInAppleEnabledParam.instance.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, AccountGoogleSignInEnabledParam.instance), new LogCollectLambda15(AccountGoogleSignInEnabledParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), AccountGoogleSignInEnabledParam.instance.defaultValue);
        AppShutdownAlwaysShowBlockingScreenParam appShutdownAlwaysShowBlockingScreenParam = AppShutdownAlwaysShowBlockingScreenParam.instance;
        // Every param flow passes its values through a log step (onEach) before it becomes a state
        // flow.
        this.appShutdownBlockingScreen = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, appShutdownAlwaysShowBlockingScreenParam), new LogFlowSuspend(appShutdownAlwaysShowBlockingScreenParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), appShutdownAlwaysShowBlockingScreenParam.defaultValue);
        AppUpdateMinimumAllowedAppVersionParam appUpdateMinimumAllowedAppVersionParam = AppUpdateMinimumAllowedAppVersionParam.instance;
        // Until the shared flow emits for this param, appUpdateMinimumVersion.value is simply
        // AppUpdateMinimumAllowedAppVersionParam.instance.defaultValue.
        this.appUpdateMinimumVersion = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, appUpdateMinimumAllowedAppVersionParam), new ErrorLogSuspend(appUpdateMinimumAllowedAppVersionParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), appUpdateMinimumAllowedAppVersionParam.defaultValue);
        // Unlike the state flows, nothing here runs at construction; the supplier is invoked only
        // when lazyValue is first read.
        this.lazyValue = LazyKt.lazy(new IndexedSupplier(this, 7));
        ContentAliasEnabledParam contentAliasEnabledParam = ContentAliasEnabledParam.instance;
        this.contentAliasEnabled = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, contentAliasEnabledParam), new DebugLogSuspend(contentAliasEnabledParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), contentAliasEnabledParam.defaultValue);
        // Started for its onEach side effects only; the StateFlow itself is not kept.
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, ContentShowSinglesParam.instance), new TraceLogSuspend(ContentShowSinglesParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), ContentShowSinglesParam.instance.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, FeedAdsEnabledParam.instance), new MetricsLogSuspend(FeedAdsEnabledParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), FeedAdsEnabledParam.instance.defaultValue);
        HighlightArtistParam highlightArtistParam = HighlightArtistParam.instance;
        this.highlightArtist = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, highlightArtistParam), new StatusLogSuspend(highlightArtistParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), highlightArtistParam.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, HighlightCollectionOfTheWeekParam.instance), new WarningLogSuspend(HighlightCollectionOfTheWeekParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), HighlightCollectionOfTheWeekParam.instance.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, HighlightJustAddedParam.instance), new LogCollectLambda16(HighlightJustAddedParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), HighlightJustAddedParam.instance.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, HighlightMostPopularParam.instance), new LogCollectLambda17(HighlightMostPopularParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), HighlightMostPopularParam.instance.defaultValue);
        HighlightWallpaperOfTheWeekParam highlightWallpaperOfTheWeekParam = HighlightWallpaperOfTheWeekParam.instance;
        this.highlightWallpaper = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, highlightWallpaperOfTheWeekParam), new LogCollectLambda18(highlightWallpaperOfTheWeekParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), highlightWallpaperOfTheWeekParam.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, ImageHostNameParam.instance), new LogCollectLambda1(ImageHostNameParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), ImageHostNameParam.instance.defaultValue);
        // stateFlow holds the consecutive-plays param and enabledFlow the reward-ads-enabled
        // param, despite their generic names.
        this.stateFlow = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, RewardAdsEnableConsecutivePlaysParam.instance), new LogCollectLambda3(RewardAdsEnableConsecutivePlaysParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), RewardAdsEnableConsecutivePlaysParam.instance.defaultValue);
        this.enabledFlow = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, RewardAdsEnabledParam.instance), new LogCollectLambda4(RewardAdsEnabledParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), RewardAdsEnabledParam.instance.defaultValue);
        RewardAdsInternalProbabilityParam rewardAdsInternalProbabilityParam = RewardAdsInternalProbabilityParam.instance;
        this.rewardAdsInternalProbability = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, rewardAdsInternalProbabilityParam), new LogCollectLambda5(rewardAdsInternalProbabilityParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), rewardAdsInternalProbabilityParam.defaultValue);
        RewardAdsMaxCountToUnlockSingleParam rewardAdsMaxCountToUnlockSingleParam = RewardAdsMaxCountToUnlockSingleParam.instance;
        this.rewardAdsMaxCount = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, rewardAdsMaxCountToUnlockSingleParam), new LogCollectLambda6(rewardAdsMaxCountToUnlockSingleParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), rewardAdsMaxCountToUnlockSingleParam.defaultValue);
        RewardAdsUnlockWallpaperOnFailureParam rewardAdsUnlockWallpaperOnFailureParam = RewardAdsUnlockWallpaperOnFailureParam.instance;
        this.rewardAdsUnlockWallpaper = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, rewardAdsUnlockWallpaperOnFailureParam), new LogCollectLambda7(rewardAdsUnlockWallpaperOnFailureParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), rewardAdsUnlockWallpaperOnFailureParam.defaultValue);
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, TranslationsEnabledParam.instance), new LogCollectLambda8(TranslationsEnabledParam.instance, null)), coroutineScope, SharingStarted.Companion.getEagerly(), TranslationsEnabledParam.instance.defaultValue);
        UpgradeEnableAnnualSubscriptionParam upgradeEnableAnnualSubscriptionParam = UpgradeEnableAnnualSubscriptionParam.instance;
        this.upgradeAnnualSubscription = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, upgradeEnableAnnualSubscriptionParam), new LogCollectLambda9(upgradeEnableAnnualSubscriptionParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), upgradeEnableAnnualSubscriptionParam.defaultValue);
        UpgradeEnableAnySubscriptionsParam upgradeEnableAnySubscriptionsParam = UpgradeEnableAnySubscriptionsParam.instance;
        this.upgradeAnySubscriptions = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, upgradeEnableAnySubscriptionsParam), new LogCollectLambda10(upgradeEnableAnySubscriptionsParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), upgradeEnableAnySubscriptionsParam.defaultValue);
        UpgradeEnableAnyInAppPurchasesParam upgradeEnableAnyInAppPurchasesParam = UpgradeEnableAnyInAppPurchasesParam.instance;
        this.upgradeAnyInAppPurchases = FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, upgradeEnableAnyInAppPurchasesParam), new LogCollectLambda11(upgradeEnableAnyInAppPurchasesParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), upgradeEnableAnyInAppPurchasesParam.defaultValue);
        UseInternalAdsForGdprParam useInternalAdsForGdprParam = UseInternalAdsForGdprParam.instance;
        // This is the only flow whose initial value comes from settings instead of a param
        // default. The cast throws ClassCastException if settings is any other ConfigValueSource
        // implementation, which would abort construction after the earlier flows were already
        // launched.
        Boolean bool = ((RemoteConfigReader) configValueSource).getBoolean(useInternalAdsForGdprParam);
        // A StateFlow ignores an emission equal to its current value, so an update matching the
        // value read just above does not reach subscribers.
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, useInternalAdsForGdprParam), new ResultLogSuspend(useInternalAdsForGdprParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), bool);
        UuidParam uuidParam = UuidParam.instance;
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, uuidParam), new LogCollectLambda12(uuidParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), uuidParam.defaultValue);
        TestingParam testingParam = TestingParam.instance;
        // Each new builder launches its own 26 collectors on the same upstream, so building two in
        // one scope runs every pipeline twice.
        FlowKt.stateIn(FlowKt.onEach(new ConfigParamFlow(flowProvider.getFlow(), this, testingParam), new LogCollectLambda14(testingParam, null)), coroutineScope, SharingStarted.Companion.getEagerly(), testingParam.defaultValue);
    }
}

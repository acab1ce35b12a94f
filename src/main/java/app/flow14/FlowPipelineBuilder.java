package app.flow14;

import app.flow12.FlagHolder;
import app.flow12.StartPolicies;
import app.flow12.StateFlow;
import app.flow12.TransformedFlow;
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
import app.render4.LazyFactory;
import app.wallpaper3.MappedFlow;
import concurrency.CoroutineScope;
import core.LazyValue;
import providers.IndexedSupplier;

/**
 * Turns each remote config param into a state flow read from the shared provider flow, and keeps
 * only the flows other code needs as fields.
 */
public final class FlowPipelineBuilder {
    public final FlowProvider flowProvider;
    public final StateFlow appShutdownBlockingScreen;
    public final StateFlow appUpdateMinimumVersion;
    public final StateFlow contentAliasEnabled;
    public final StateFlow highlightArtist;
    public final StateFlow highlightWallpaper;
    public final LazyValue lazyValue;
    public final ConfigValueSource settings;
    public final CoroutineScope scope;
    public final StateFlow rewardAdsInternalProbability;
    public final StateFlow rewardAdsMaxCount;
    public final StateFlow rewardAdsUnlockWallpaper;
    public final StateFlow upgradeAnnualSubscription;
    public final StateFlow upgradeAnySubscriptions;
    public final StateFlow upgradeAnyInAppPurchases;

    /**
     * Each flow starts with the param's default value, so readers get that value until the
     * provider emits.
     */
    public FlowPipelineBuilder(FlowProvider flowProvider, ConfigValueSource configValueSource, CoroutineScope coroutineScope) {
        this.flowProvider = flowProvider;
        this.settings = configValueSource;
        this.scope = coroutineScope;
        AccountBackendEnabledParam accountBackendEnabledParam = AccountBackendEnabledParam.instance;
        // The result is not stored; the flow stays alive only through the scope, and nothing here
        // can read it later.
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, accountBackendEnabledParam, 15), new LogCollectLambda2(accountBackendEnabledParam, null), 4), coroutineScope, StartPolicies.INSTANCE, accountBackendEnabledParam.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, AccountSignInAppleEnabledParam.instance, 26), new LogCollectLambda13(AccountSignInAppleEnabledParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, AccountSignInAppleEnabledParam.instance.defaultValue);
        // MappingFlow and MappedFlow use separate index spaces, so index 2 here does not clash
        // with a MappedFlow of the same number.
        FlagHolder.toStateFlow(new TransformedFlow(new MappingFlow(flowProvider.getFlow(), this, AccountGoogleSignInEnabledParam.instance, 2), new LogCollectLambda15(AccountGoogleSignInEnabledParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, AccountGoogleSignInEnabledParam.instance.defaultValue);
        AppShutdownAlwaysShowBlockingScreenParam appShutdownAlwaysShowBlockingScreenParam = AppShutdownAlwaysShowBlockingScreenParam.instance;
        // The final 4 passed to TransformedFlow is the same for every param, so all params share
        // one transform mode.
        this.appShutdownBlockingScreen = FlagHolder.toStateFlow(new TransformedFlow(new MappingFlow(flowProvider.getFlow(), this, appShutdownAlwaysShowBlockingScreenParam, 3), new LogFlowSuspend(appShutdownAlwaysShowBlockingScreenParam, null), 4), coroutineScope, StartPolicies.INSTANCE, appShutdownAlwaysShowBlockingScreenParam.defaultValue);
        AppUpdateMinimumAllowedAppVersionParam appUpdateMinimumAllowedAppVersionParam = AppUpdateMinimumAllowedAppVersionParam.instance;
        this.appUpdateMinimumVersion = FlagHolder.toStateFlow(new TransformedFlow(new MappingFlow(flowProvider.getFlow(), this, appUpdateMinimumAllowedAppVersionParam, 4), new ErrorLogSuspend(appUpdateMinimumAllowedAppVersionParam, null), 4), coroutineScope, StartPolicies.INSTANCE, appUpdateMinimumAllowedAppVersionParam.defaultValue);
        // Built lazily, so the work behind index 7 only runs on first access, after the flows
        // above it already exist.
        this.lazyValue = LazyFactory.create(new IndexedSupplier(this, 7));
        ContentAliasEnabledParam contentAliasEnabledParam = ContentAliasEnabledParam.instance;
        this.contentAliasEnabled = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, contentAliasEnabledParam, 10), new DebugLogSuspend(contentAliasEnabledParam, null), 4), coroutineScope, StartPolicies.INSTANCE, contentAliasEnabledParam.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, ContentShowSinglesParam.instance, 11), new TraceLogSuspend(ContentShowSinglesParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, ContentShowSinglesParam.instance.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, FeedAdsEnabledParam.instance, 12), new MetricsLogSuspend(FeedAdsEnabledParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, FeedAdsEnabledParam.instance.defaultValue);
        HighlightArtistParam highlightArtistParam = HighlightArtistParam.instance;
        this.highlightArtist = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, highlightArtistParam, 13), new StatusLogSuspend(highlightArtistParam, null), 4), coroutineScope, StartPolicies.INSTANCE, highlightArtistParam.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, HighlightCollectionOfTheWeekParam.instance, 14), new WarningLogSuspend(HighlightCollectionOfTheWeekParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, HighlightCollectionOfTheWeekParam.instance.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, HighlightJustAddedParam.instance, 16), new LogCollectLambda16(HighlightJustAddedParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, HighlightJustAddedParam.instance.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, HighlightMostPopularParam.instance, 17), new LogCollectLambda17(HighlightMostPopularParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, HighlightMostPopularParam.instance.defaultValue);
        HighlightWallpaperOfTheWeekParam highlightWallpaperOfTheWeekParam = HighlightWallpaperOfTheWeekParam.instance;
        this.highlightWallpaper = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, highlightWallpaperOfTheWeekParam, 18), new LogCollectLambda18(highlightWallpaperOfTheWeekParam, null), 4), coroutineScope, StartPolicies.INSTANCE, highlightWallpaperOfTheWeekParam.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, ImageHostNameParam.instance, 19), new LogCollectLambda1(ImageHostNameParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, ImageHostNameParam.instance.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, RewardAdsEnableConsecutivePlaysParam.instance, 20), new LogCollectLambda3(RewardAdsEnableConsecutivePlaysParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, RewardAdsEnableConsecutivePlaysParam.instance.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, RewardAdsEnabledParam.instance, 21), new LogCollectLambda4(RewardAdsEnabledParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, RewardAdsEnabledParam.instance.defaultValue);
        RewardAdsInternalProbabilityParam rewardAdsInternalProbabilityParam = RewardAdsInternalProbabilityParam.instance;
        this.rewardAdsInternalProbability = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, rewardAdsInternalProbabilityParam, 22), new LogCollectLambda5(rewardAdsInternalProbabilityParam, null), 4), coroutineScope, StartPolicies.INSTANCE, rewardAdsInternalProbabilityParam.defaultValue);
        RewardAdsMaxCountToUnlockSingleParam rewardAdsMaxCountToUnlockSingleParam = RewardAdsMaxCountToUnlockSingleParam.instance;
        this.rewardAdsMaxCount = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, rewardAdsMaxCountToUnlockSingleParam, 23), new LogCollectLambda6(rewardAdsMaxCountToUnlockSingleParam, null), 4), coroutineScope, StartPolicies.INSTANCE, rewardAdsMaxCountToUnlockSingleParam.defaultValue);
        RewardAdsUnlockWallpaperOnFailureParam rewardAdsUnlockWallpaperOnFailureParam = RewardAdsUnlockWallpaperOnFailureParam.instance;
        this.rewardAdsUnlockWallpaper = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, rewardAdsUnlockWallpaperOnFailureParam, 24), new LogCollectLambda7(rewardAdsUnlockWallpaperOnFailureParam, null), 4), coroutineScope, StartPolicies.INSTANCE, rewardAdsUnlockWallpaperOnFailureParam.defaultValue);
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, TranslationsEnabledParam.instance, 25), new LogCollectLambda8(TranslationsEnabledParam.instance, null), 4), coroutineScope, StartPolicies.INSTANCE, TranslationsEnabledParam.instance.defaultValue);
        UpgradeEnableAnnualSubscriptionParam upgradeEnableAnnualSubscriptionParam = UpgradeEnableAnnualSubscriptionParam.instance;
        this.upgradeAnnualSubscription = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, upgradeEnableAnnualSubscriptionParam, 27), new LogCollectLambda9(upgradeEnableAnnualSubscriptionParam, null), 4), coroutineScope, StartPolicies.INSTANCE, upgradeEnableAnnualSubscriptionParam.defaultValue);
        UpgradeEnableAnySubscriptionsParam upgradeEnableAnySubscriptionsParam = UpgradeEnableAnySubscriptionsParam.instance;
        this.upgradeAnySubscriptions = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, upgradeEnableAnySubscriptionsParam, 28), new LogCollectLambda10(upgradeEnableAnySubscriptionsParam, null), 4), coroutineScope, StartPolicies.INSTANCE, upgradeEnableAnySubscriptionsParam.defaultValue);
        UpgradeEnableAnyInAppPurchasesParam upgradeEnableAnyInAppPurchasesParam = UpgradeEnableAnyInAppPurchasesParam.instance;
        this.upgradeAnyInAppPurchases = FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, upgradeEnableAnyInAppPurchasesParam, 29), new LogCollectLambda11(upgradeEnableAnyInAppPurchasesParam, null), 4), coroutineScope, StartPolicies.INSTANCE, upgradeEnableAnyInAppPurchasesParam.defaultValue);
        UseInternalAdsForGdprParam useInternalAdsForGdprParam = UseInternalAdsForGdprParam.instance;
        // Unlike the others, this param's first value is read synchronously from the source, so
        // the flow opens with the stored value and not the default. The cast fails unless the
        // source is a RemoteConfigReader.
        Boolean bool = ((RemoteConfigReader) configValueSource).getBoolean(useInternalAdsForGdprParam);
        // MappedFlow index 9 sits apart from the run of 10 to 29 used above, so any new param
        // needs an index that is not already taken.
        FlagHolder.toStateFlow(new TransformedFlow(new MappedFlow(flowProvider.getFlow(), this, useInternalAdsForGdprParam, 9), new ResultLogSuspend(useInternalAdsForGdprParam, null), 4), coroutineScope, StartPolicies.INSTANCE, bool);
        UuidParam uuidParam = UuidParam.instance;
        // The uuid and testing params use MappingFlow indices 0 and 1, which come before the 2 to
        // 4 used higher up.
        FlagHolder.toStateFlow(new TransformedFlow(new MappingFlow(flowProvider.getFlow(), this, uuidParam, 0), new LogCollectLambda12(uuidParam, null), 4), coroutineScope, StartPolicies.INSTANCE, uuidParam.defaultValue);
        TestingParam testingParam = TestingParam.instance;
        FlagHolder.toStateFlow(new TransformedFlow(new MappingFlow(flowProvider.getFlow(), this, testingParam, 1), new LogCollectLambda14(testingParam, null), 4), coroutineScope, StartPolicies.INSTANCE, testingParam.defaultValue);
    }
}

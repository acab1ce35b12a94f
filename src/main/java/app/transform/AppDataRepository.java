/*
 * Assembles long-lived flows from injected sources and keeps them in public fields. Raw sources
 * become shared state through FlagHolder.stateIn on a dispatcher. They are then wrapped in this
 * package's MappedFlow, FilteredFlow and CombinedFlow, and each wrapper gets this repository as
 * its owner for use when it is collected.
 */
package app.transform;

import app.content.id.ArtistId;
import app.content.id.RemixId;
import app.coroutine.internal.CoroutineDispatcher;
import app.feature.BackoffTimer;
import app.feature.FeatureKeys;
import app.feature.FeatureSource;
import app.flow5.LaneMeasure;
import app.flow8.OperatorFlow;
import app.flow12.Flow;
import app.flow12.FlagHolder;
import app.flow12.SharingStarts;
import app.flow12.StateFlow;
import app.flow14.FlowPipelineBuilder;
import app.artist3.ArtistStateHolder;
import app.highlights.HighlightsDefaults;
import app.image.result.SyncScheduler;
import app.render4.LazyFactory;
import app.resolution.Network2;
import app.rewardad.video.VideoAdState;
import app.screen2.SettingsRegistry;
import app.startup.DeferredTask;
import app.timing.EventBus;
import app.util.CommonUtils2;
import app.viewer.EmptyConfig;
import app.wallpaper3.PairedFlow;
import app.wallpaper6.WallpaperFlowProvider;

import common.ushort.Lazy;

import tracking.Sync;

public final class AppDataRepository {
    public final SettingsRegistry cacheStore;
    public final CoroutineDispatcher dispatcher;
    public final FilteredFlow eventFlow;
    public final Lazy lazyValue;
    public final Network2 preferences;
    public final CombinedFlow primaryFlow;
    public final EventBus profileStore;
    public final OperatorFlow refresher;
    public final CombinedFlow secondaryFlow;
    public final StateFlow stateFlow;

    public AppDataRepository(DataSources dataSources, WallpaperFlowProvider wallpaperFlowProvider, FeatureSource featureSource, ArtistStateHolder artistStateHolder, BackoffTimer backoffTimer, SyncScheduler syncScheduler, Network2 network2, EventBus eventBus, SettingsRegistry settingsRegistry, CoroutineDispatcher coroutineDispatcher) {
        Flow[] flowArr;
        Flow[] flowArr2;
        this.preferences = network2;
        this.profileStore = eventBus;
        this.cacheStore = settingsRegistry;
        this.dispatcher = coroutineDispatcher;
        // Updates for FeatureKeys.flagKey pass through MappedFlow mode 0 and are held as state
        // that starts at EmptyConfig.INSTANCE.
        StateFlow sourceState = FlagHolder.stateIn(new MappedFlow(backoffTimer.observe(FeatureKeys.flagKey), 0), coroutineDispatcher, SharingStarts.whileSubscribed(3, 0L), EmptyConfig.INSTANCE);
        // A second shared stage, with the same start policy and initial value, filters that state
        // through FilteredFlow mode 0.
        this.stateFlow = FlagHolder.stateIn(new FilteredFlow(sourceState, this, 0), coroutineDispatcher, SharingStarts.whileSubscribed(3, 0L), EmptyConfig.INSTANCE);
        FlagHolder.mutableStateFlow(CommonUtils2.singletonListOf(HighlightsDefaults.INSTANCE));
        FlowPipelineBuilder flowPipelineBuilder = dataSources.config;
        // The artist id taken from the pipeline's artist flow starts at a fixed sample ArtistId
        // and is paired with the artist state holder's state.
        flowArr = new Flow[]{FlagHolder.stateIn(new LaneMeasure(flowPipelineBuilder.artistFlow, 16), dataSources.dispatcher, SharingStarts.lazily, new ArtistId("a~sampleartist")), artistStateHolder.state};
        this.primaryFlow = new CombinedFlow(flowArr, this, 0);
        // The remix side has the same shape, with a fixed RemixId default, and is paired with the
        // wallpaper preview flow resolved from its lazy holder during construction.
        flowArr2 = new Flow[]{FlagHolder.stateIn(new LaneMeasure(flowPipelineBuilder.remixFlow, 17), dataSources.dispatcher, SharingStarts.lazily, new RemixId("a~otherartist_1c2fa398")), (Flow) wallpaperFlowProvider.previewLazy.getValue()};
        this.secondaryFlow = new CombinedFlow(flowArr2, this, 1);
        this.refresher = new OperatorFlow(29, featureSource.updates(), this);
        // Sync status and the video-ad pipeline's enabled flow are paired into state that starts
        // at false, then filtered through FilteredFlow mode 1, which uses StringSource mode 2.
        this.eventFlow = new FilteredFlow(FlagHolder.stateIn(new PairedFlow(((Sync) dataSources.resources).statusFlow, ((VideoAdState) dataSources.storage).pipeline.enabledFlow, new FlowTransform(3, null, 0)), dataSources.dispatcher, SharingStarts.lazily, Boolean.FALSE), this, 1);
        // Deferred task 3 is handed to LazyFactory.unsafeLazy instead of being run here.
        this.lazyValue = LazyFactory.unsafeLazy(new DeferredTask(this, 3));
    }
}

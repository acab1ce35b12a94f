package app.bucket.flow;

import analytics.AnalyticsTracker;

import api.ApiClient;

import app.adapt.FlowAdapter;

import app.feed.mapping.ViewModelState;

import app.flow.session.ChannelHolder;
import app.flow.session.ConnectivityMonitor;
import app.flow.session.SessionState;

import app.flow2.FlowOperator;

import app.flow5.MappedFlow;

import app.lookup.ProfileSyncManager;

import mediaimage.MediaImageRepository;

import app.navigation2.NavigationLogger;

import app.policy.MergePolicy;

import app.remote.AdSessionController;

import app.remote.session.Session;

import app.ui.common.ComposeHelpers;

import clock.Clock2;

import app.flow12.D0_2;
import app.flow12.d_2;
import app.flow12.g0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import proto.ChannelFactory;

/**
 * Holds the settings screen state: readiness and save flags, plus the channels that drive retries
 * and refreshes.
 */
public final class SettingsViewModel implements BucketFlow {
    public static final long CACHE_TTL;
    public static final long REFRESH_INTERVAL;
    public static final long TIMEOUT;
    public final AdSessionController connectivity;

    public final ChannelHolder navigator;
    public final SessionState events;
    public final NavigationLogger logger;
    public final AnalyticsTracker analytics;
    public final Session userStore;
    public final ViewModelState profileStore;
    public final MediaImageRepository accountStore;
    public final ProfileSyncManager formState;
    public final MergePolicy cache;
    public final CoroutineScope ioScope;
    public final CoroutineScope mainScope;
    public final Channel retryChannel;
    public final d_2 retryFlow;
    public long lastUpdate;
    public final Channel refreshChannel;
    public final FlowOperator refreshDebouncer;
    public long lastSync;
    public final SessionStateSource repository;
    public final FlowAdapter sharedState;
    public final ApiClient preferences;
    public final ConnectivityMonitor sessionStore;
    public final l0_2 validity;
    public final l0_2 saveEnabled;
    public boolean isRunning;

    public SettingsViewModel(ApiClient apiClient, ConnectivityMonitor remoteSynchronizer, AnalyticsTracker analyticsTracker, SessionState sessionManager, SessionStateSource flowProvider, AdSessionController cacheManager, Session refreshNotifier, ViewModelState syncCoordinator, MediaImageRepository tableState, ProfileSyncManager responseLoader, ChannelHolder timeGateCleaner, NavigationLogger lifecycleManager, MergePolicy mergePolicy, CoroutineScope ioDispatcher, CoroutineScope mainDispatcher) {
        this.preferences = apiClient;
        this.sessionStore = remoteSynchronizer;
        this.analytics = analyticsTracker;
        this.events = sessionManager;
        this.repository = flowProvider;
        this.connectivity = cacheManager;
        this.userStore = refreshNotifier;
        this.profileStore = syncCoordinator;
        this.accountStore = tableState;
        this.formState = responseLoader;
        this.navigator = timeGateCleaner;
        this.logger = lifecycleManager;
        this.cache = mergePolicy;
        this.ioScope = ioDispatcher;
        this.mainScope = mainDispatcher;
        // Both channels are built with the same arguments, so retry and refresh share identical
        // buffering behaviour.
        final Channel eventChannel = ChannelFactory.create(-2, 6, null);
        this.retryChannel = eventChannel;
        this.retryFlow = q0_2.z(eventChannel);
        // -1 marks that no update has happened yet.
        this.lastUpdate = -1L;
        final Channel eventChannel2 = ChannelFactory.create(-2, 6, null);
        this.refreshChannel = eventChannel2;
        final d_2 refreshFlow = q0_2.z(eventChannel2);
        this.refreshDebouncer = new FlowOperator(20, refreshFlow, this);
        // Sync time starts at construction, so the first interval is measured from here, not from
        // zero.
        this.lastSync = Clock2.now();
        sharedState = new FlowAdapter(new ThrottledEmitter(this, null));
        // Order must match ReadinessCheck's parameters: key source, endpoints, user, map, then
        // settings tree; reordering breaks its casts.
        Flow[] flowArr = {new l0_2(cacheManager.status), refreshNotifier.stateFlow, (StateFlow) syncCoordinator.statusState.getValue(), (StateFlow) tableState.mediaMapState.getValue(), (StateFlow) responseLoader.stateLazy.getValue()};
        // Validity starts false and stays false until all five sources deliver values that pass
        // ReadinessCheck.
        this.validity = q0_2.A(new g0_2(flowArr, new ReadinessCheck(null)), ioDispatcher, t0_2.a, Boolean.FALSE);
        // Save is disabled until the form state's mapped flow first emits.
        this.saveEnabled = q0_2.A(new MappedFlow((StateFlow) responseLoader.stateLazy.getValue(), 8), ioDispatcher, t0_2.a, Boolean.FALSE);
        ComposeHelpers.consumeResult(eventChannel, Clock2.now());
    }

    // True when any of the required values has not been loaded yet
    public static final boolean hasMissingData(SettingsViewModel settingsHelper) {
        return ((D0_2) settingsHelper.userStore.stateFlow.a).getValue() == null || ((StateFlow) settingsHelper.profileStore.statusState.getValue()).getValue() == null || ((StateFlow) settingsHelper.accountStore.mediaMapState.getValue()).getValue() == null;
    }

    static {
        Duration.Companion TIMEOUT_SECONDS = Duration.Companion;
        // Durations are stored as encoded longs, so compare them with the Duration helpers rather
        // than as milliseconds.
        TIMEOUT = DurationKt.toDuration(10, DurationUnit.SECONDS);
        CACHE_TTL = DurationKt.toDuration(6, DurationUnit.HOURS);
        REFRESH_INTERVAL = DurationKt.toDuration(1, DurationUnit.HOURS);
    }

}

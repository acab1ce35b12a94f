package app.bucket.flow;

import app.artist.AnalyticsTracker;

import app.timer.ApiClient;

import app.adapt.FlowAdapter;

import app.flow.session.ChannelHolder;
import app.flow.session.ConnectivityMonitor;
import app.flow.session.NetworkStateMonitor;
import app.flow.session.SessionState;

import app.navigation2.NavigationLogger;

import app.screen.ScreenPresenter;

import app.ui.helpers.Clock2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the settings screen state: readiness and save flags, plus the channels that drive retries
 * and refreshes.
 */
public final class SettingsViewModel implements BucketFlow {
    public static final long CACHE_TTL;
    public static final long REFRESH_INTERVAL;
    public static final long TIMEOUT;
    public final StateFlow connectivity;

    public final ChannelHolder navigator;
    public final SessionState events;
    public final NavigationLogger logger;
    public final AnalyticsTracker analytics;
    public final StateFlow userStore;
    public final StateFlow profileStore;
    public final StateFlow accountStore;
    public final StateFlow formState;
    public final ScreenPresenter cache;
    public final CoroutineScope ioScope;
    public final CoroutineScope mainScope;
    public final Channel retryChannel;
    public final Flow retryFlow;
    public long lastUpdate;
    public final Channel refreshChannel;
    public final Flow refreshDebouncer;
    public long lastSync;
    public final SessionStateSource repository;
    public final FlowAdapter sharedState;
    public final ApiClient preferences;
    public final ConnectivityMonitor sessionStore;
    public final StateFlow validity;
    public final StateFlow saveEnabled;
    public boolean isRunning;

    public SettingsViewModel(ApiClient apiClient, ConnectivityMonitor remoteSynchronizer, AnalyticsTracker analyticsTracker, SessionState sessionManager, SessionStateSource flowProvider, StateFlow cacheManager, StateFlow refreshNotifier, StateFlow syncCoordinator, StateFlow tableState, StateFlow responseLoader, ChannelHolder timeGateCleaner, NavigationLogger lifecycleManager, ScreenPresenter mergePolicy, CoroutineScope ioDispatcher, CoroutineScope mainDispatcher) {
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
        final Channel eventChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.retryChannel = eventChannel;
        this.retryFlow = FlowKt.receiveAsFlow(eventChannel);
        // -1 marks that no update has happened yet.
        this.lastUpdate = -1L;
        final Channel eventChannel2 = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.refreshChannel = eventChannel2;
        final Flow refreshFlow = FlowKt.receiveAsFlow(eventChannel2);
        this.refreshDebouncer = RefreshGate.gateRefreshes(refreshFlow, this);
        // Sync time starts at construction, so the first interval is measured from here, not from
        // zero.
        this.lastSync = Clock2.currentTimestamp();
        sharedState = new FlowAdapter(new ThrottledEmitter(this, null));
        // Order must match ReadinessCheck's parameters: key source, endpoints, user, map, then
        // settings tree; reordering breaks its casts.
                // Validity starts false and stays false until all five sources deliver values that pass
        // ReadinessCheck.
        this.validity = FlowKt.stateIn(FlowKt.combine(cacheManager, refreshNotifier, syncCoordinator, tableState, responseLoader, new ReadinessCheck(null)), ioDispatcher, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // Save is disabled until the form state's mapped flow first emits.
        this.saveEnabled = FlowKt.stateIn(SessionFlows.presenceOf(responseLoader), ioDispatcher, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        ChannelsKt.trySendBlocking(eventChannel, Clock2.currentTimestamp());
    }

    // True when any of the required values has not been loaded yet
    public static final boolean hasMissingData(SettingsViewModel settingsHelper) {
        return settingsHelper.userStore.getValue() == null || settingsHelper.profileStore.getValue() == null || settingsHelper.accountStore.getValue() == null || settingsHelper.formState.getValue() == null;
    }

    /** The start-up state MainActivity follows: whether all five sources are ready. */
    public final StateFlow getState() {
        return validity;
    }

    /**
     * Starts the view model's work once, in its io scope: refresh signals pass the TIMEOUT gate
     * into the refresh step, and the throttled clock signals a refresh every CACHE_TTL. The
     * start-up check (ValidationEmitter) runs on each change of the network state, the retry
     * signal, the online flag, the key and the clock's setting, and asks the session for what is
     * missing.
     */
    public final void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        RefreshGate.launchRefreshes(this);
        NetworkStateMonitor monitor = (NetworkStateMonitor) sessionStore;
        FlowKt.launchIn(FlowKt.combine(monitor.getStatus(), retryFlow, monitor.readyState(), connectivity, preferences.state, new ValidationEmitter(this, null)), ioScope);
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

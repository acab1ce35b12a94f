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

    public SettingsViewModel(ApiClient preferences, ConnectivityMonitor sessionStore, AnalyticsTracker analytics, SessionState events, SessionStateSource repository, StateFlow connectivity, StateFlow userStore, StateFlow profileStore, StateFlow accountStore, StateFlow formState, ChannelHolder navigator, NavigationLogger logger, ScreenPresenter cache, CoroutineScope ioScope, CoroutineScope mainScope) {
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.events = events;
        this.repository = repository;
        this.connectivity = connectivity;
        this.userStore = userStore;
        this.profileStore = profileStore;
        this.accountStore = accountStore;
        this.formState = formState;
        this.navigator = navigator;
        this.logger = logger;
        this.cache = cache;
        this.ioScope = ioScope;
        this.mainScope = mainScope;
        // Both channels are built with the same arguments, so retry and refresh share identical
        // buffering behaviour.
        final Channel retryEvents = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.retryChannel = retryEvents;
        this.retryFlow = FlowKt.receiveAsFlow(retryEvents);
        // -1 marks that no update has happened yet.
        this.lastUpdate = -1L;
        final Channel refreshEvents = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.refreshChannel = refreshEvents;
        final Flow refreshFlow = FlowKt.receiveAsFlow(refreshEvents);
        this.refreshDebouncer = RefreshGate.gateRefreshes(refreshFlow, this);
        // Sync time starts at construction, so the first interval is measured from here, not from
        // zero.
        this.lastSync = Clock2.currentTimestamp();
        sharedState = new FlowAdapter(new ThrottledEmitter(this, null));
        // Order must match ReadinessCheck's parameters: key source, endpoints, user, map, then
        // settings tree; reordering breaks its casts.
                // Validity starts false and stays false until all five sources deliver values that pass
        // ReadinessCheck.
        this.validity = FlowKt.stateIn(FlowKt.combine(connectivity, userStore, profileStore, accountStore, formState, new ReadinessCheck(null)), ioScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // Save is disabled until the form state's mapped flow first emits.
        this.saveEnabled = FlowKt.stateIn(SessionFlows.presenceOf(formState), ioScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        ChannelsKt.trySendBlocking(retryEvents, Clock2.currentTimestamp());
    }

    // True when any of the required values has not been loaded yet
    public static final boolean hasMissingData(SettingsViewModel viewModel) {
        return viewModel.userStore.getValue() == null || viewModel.profileStore.getValue() == null || viewModel.accountStore.getValue() == null || viewModel.formState.getValue() == null;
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
        // Durations are stored as encoded longs, so compare them with the Duration helpers rather
        // than as milliseconds.
        TIMEOUT = DurationKt.toDuration(10, DurationUnit.SECONDS);
        CACHE_TTL = DurationKt.toDuration(6, DurationUnit.HOURS);
        REFRESH_INTERVAL = DurationKt.toDuration(1, DurationUnit.HOURS);
    }

}

package app.flow13;

import app.coroutine.internal.CoroutineDispatcher;
import app.coroutine.internal.Delays;
import app.rewardad.process.ProcessInfo;
import app.timer.ApiClient;
import localpool.DurationUnit;
import proxy.TextAlign;
import tracking.Client;
import sync.Gateway;

public final class SyncOwner implements Repository {

    public static final int STABILITY;

    /** 48 小时 */
    public static final long INTERVAL;

    public final CoroutineDispatcher job;

    public final Client analytics;

    public final Gateway gateway;

    public boolean cleanupScheduled;

    public int delayStrategy;

    static {
        STABILITY = 0;

        INTERVAL = TextAlign.durationFromInt(48, DurationUnit.HOURS);
    }

    public SyncOwner(Client client, Gateway gateway, ApiClient apiClient,
                     CoroutineDispatcher workManager, ProcessInfo processInfo) {
        this.analytics = client;
        this.gateway = gateway;
        this.job = workManager;

        this.cleanupScheduled = true;

        // processInfo.check() must pass before any collection starts; otherwise construction
        // throws IllegalArgumentException.
        if (!processInfo.check()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Collection is launched on workManager as the last step, after all fields are set.
        Delays.launch(workManager, null, null, new CollectFlowTask(this, null), 3);
    }
}

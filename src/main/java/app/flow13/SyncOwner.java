/*
 * On construction, checks that it runs in the default process and then launches CollectFlowTask on
 * a scope built from the given dispatcher. It keeps the analytics client, gateway and ApiClient
 * for that task, exposing the client and clock through getters. It also holds two mutable fields
 * and a 48-hour interval constant.
 */
package app.flow13;

import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import app.rewardad.process.ProcessInfo;
import app.timer.ApiClient;
import tracking.Client;
import app.gateway.Gateway;
import app.ui3.Battery;

public final class SyncOwner implements Battery {

    public static final int STABILITY;

    /** 48 小时 */
    public static final long INTERVAL;

    public final CoroutineDispatcher job;

    public final Client analytics;

    public final Gateway gateway;

    public final ApiClient clock;

    /**
     * Set to true by the constructor before the process check. delayStrategy is left at its
     * default of 0.
     */
    public boolean cleanupScheduled;

    public int delayStrategy;

    static {
        STABILITY = 0;

        // 48 hours is 48 × 3,600,000 = 172,800,000 milliseconds.
        INTERVAL = TimeUnit.HOURS.toMillis(48);
    }

    public SyncOwner(Client client, Gateway gateway, ApiClient apiClient,
                     CoroutineDispatcher workManager, ProcessInfo processInfo) {
        this.analytics = client;
        this.gateway = gateway;
        this.job = workManager;
        this.clock = apiClient;

        this.cleanupScheduled = true;

        // processInfo.isDefaultProcess() must pass before any collection starts; otherwise construction
        // throws IllegalArgumentException.
        if (!processInfo.isDefaultProcess()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The launch comes after the process check, so a rejected construction starts no
        // coroutine. The task receives this object, and the scope runs on the same dispatcher
        // stored in job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(workManager), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowTask(this, null));
    }

    /** The client whose licence states the collection follows. */
    public Client getState() {
        return analytics;
    }

    /** The clock the delayed refresh measures from. */
    public ApiClient getClock() {
        return clock;
    }
}

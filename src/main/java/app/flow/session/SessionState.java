/*
 * Holds the state shared by one session: an ApiClient, the CoroutineScope that owns launched work,
 * an initially unlocked mutex and six update streams. launch starts a NetworkUptimeEmitter
 * coroutine in that scope and passes it this object and the given factory.
 */
package app.flow.session;

import app.timer.ApiClient;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SessionState {

    public final ApiClient apiClient;

    public final CoroutineScope scope;

    public final kotlinx.coroutines.sync.Mutex mutex;

    public final MutableSharedFlow firstUpdates;

    public final MutableSharedFlow secondUpdates;

    public final MutableSharedFlow thirdUpdates;

    public final MutableSharedFlow fourthUpdates;

    public final MutableSharedFlow fifthUpdates;

    public final MutableSharedFlow sixthUpdates;

    public SessionState(ApiClient apiClient, CoroutineScope scope) {
        this.apiClient = apiClient;
        this.scope = scope;
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        // Each stream has replay 1, no extra buffer and SUSPEND overflow. A new subscriber gets
        // the latest value at once. An emit suspends only while a subscriber has not yet taken the
        // previous value; with no subscribers it replaces the replayed value.
        this.firstUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.secondUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.thirdUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.fourthUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.fifthUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.sixthUpdates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }

    public final void launch(LazyFactory lazyFactory) {
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkUptimeEmitter(this, lazyFactory, null));
    }
}

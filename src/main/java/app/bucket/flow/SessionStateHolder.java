/*
 * Turns SessionFlows.presenceOf of the repository's scope into a StateFlow that starts collecting
 * eagerly in the given coroutine scope at construction and reads false until the upstream emits
 * its first value.
 */
package app.bucket.flow;

import app.adapt.SuspendingStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SessionStateHolder implements SessionStateSource {
    public final SuspendingStore repository;

    public final StateFlow flow;

    public SessionStateHolder(SuspendingStore repository, CoroutineScope scope) {
        this.repository = repository;
        Flow flow = SessionFlows.presenceOf(repository.getScope());
        this.flow = FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }
}

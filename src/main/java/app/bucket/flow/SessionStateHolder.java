package app.bucket.flow;

import app.adapt.SuspendingStore;

import app.flow5.MappedFlow;

import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the repository's mapped scope flow as a state held in the given scope.
 */
public final class SessionStateHolder implements SessionStateSource {
    public final SuspendingStore repository;

    public final l0_2 flow;

    public SessionStateHolder(SuspendingStore repository, CoroutineScope scope) {
        this.repository = repository;
        Flow flow = new MappedFlow(repository.getScope(), 9);
        // Starts as false until the mapped flow emits, so readers never see an unset value.
        this.flow = q0_2.A(flow, scope, t0_2.a, Boolean.FALSE);
    }
}

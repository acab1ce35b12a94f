/*
 * Suspending store contract: collect, write and update take a Google value, read and load take
 * only a continuation, getScope exposes a StateFlow, and reset is plain.
 */
package app.adapt;

import app.auth.Google;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

public interface SuspendingStore {
    Object collect(Google params, Continuation continuation);

    Object write(Google params, Continuation continuation);

    StateFlow getScope();

    Object read(Continuation continuation);

    Object update(Google params, Continuation continuation);

    Object load(Continuation continuation);

    void reset();
}

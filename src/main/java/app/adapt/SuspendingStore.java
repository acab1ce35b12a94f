package app.adapt;

import app.auth.GoogleAuthState;
import app.flow12.SharedFlowState;

import kotlin.coroutines.Continuation;

/**
 * Suspending methods take a continuation and may return the suspension marker instead of a value.
 */
public interface SuspendingStore {
    Object collect(GoogleAuthState params, Continuation continuation);

    Object write(GoogleAuthState params, Continuation continuation);

    SharedFlowState getScope();

    Object read(Continuation continuation);

    Object update(GoogleAuthState params, Continuation continuation);

    Object load(Continuation continuation);

    void reset();
}

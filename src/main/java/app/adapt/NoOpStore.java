/*
 * A SuspendingStore that performs no work. read, write, update and collect each return an
 * ErrorOutcome wrapping a "Not implemented" exception, load returns null, and reset does nothing;
 * the single INSTANCE is shared.
 */
package app.adapt;

import app.auth.Google;
import app.flow12.SettingFlow;
import app.result2.ErrorOutcome;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NoOpStore implements SuspendingStore {
    public static final NoOpStore INSTANCE = new NoOpStore();
    public static final SettingFlow scope;

    @Override
    public final Object read(Continuation $completion) {
        return new ErrorOutcome(new Exception("Not implemented"));
    }

    static {
        final int i = 6 & 0;
        // Built once in the static initializer, so every getScope call returns the same
        // SettingFlow, whose state starts at null.
        scope = new SettingFlow(StateFlowKt.MutableStateFlow(null));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Object write(final Google auth, final Continuation $completion) {
        return new ErrorOutcome(new Exception("Not implemented"));
    }

    @Override
    public final Object update(final Google auth, final Continuation $completion) {
        return new ErrorOutcome(new Exception("Not implemented"));
    }

    @Override
    public final Object load(final Continuation $completion) {
        // Unlike the four other suspending methods, this returns null rather than an ErrorOutcome.
        return null;
    }

    @Override
    public final StateFlow getScope() {
        return scope;
    }

    @Override
    public final Object collect(final Google auth, final Continuation $completion) {
        return new ErrorOutcome(new Exception("Not implemented"));
    }
}

/*
 * Shared collector for PresentationMode values. Each emit casts the value, formats it with
 * Objects.toString and touches the presentation log, then completes with Unit without suspending.
 */
package dashboard;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateLogger implements FlowCollector {

    public static final StateLogger INSTANCE = new StateLogger();

    @Override
    public final Object emit(final Object value, final Continuation $completion) {
        final PresentationMode mode = (PresentationMode) value;
        final app.settings7.Logger log = PresentationManager.LOG;
        Objects.toString(mode);
        log.getClass();
        return Unit.INSTANCE;
    }

}

package app.screen;

import coroutines.Continuation2;
import functions.Function0;
import app.flow12.FlowCollector;
import core.Unit;

/**
 * Runs each emitted action as it arrives; keeps no state, so the single shared INSTANCE serves
 * every collector.
 */
public final class ActionCollector implements FlowCollector {
    public static final ActionCollector INSTANCE = new ActionCollector();

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        // The cast fails if anything other than a Function0 is emitted; a null action is skipped
        // rather than treated as an error.
        Function0 function0 = (Function0) obj;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

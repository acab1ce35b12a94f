/*
 * Shared stateless collector that casts each emitted value to Function0 and runs it, skipping
 * null; any other value fails the cast.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ActionCollector implements FlowCollector {
    public static final ActionCollector INSTANCE = new ActionCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Function0 function0 = (Function0) obj;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

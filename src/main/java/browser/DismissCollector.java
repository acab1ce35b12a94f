/*
 * Shared flow collector for Boolean values. Each emit casts the value, which throws for a
 * non-Boolean, stores nothing and completes at once with Unit.
 */
package browser;

import kotlin.Unit;

public final class DismissCollector implements kotlinx.coroutines.flow.FlowCollector {

    public static final DismissCollector INSTANCE = new DismissCollector();

    @Override
    public final Object emit(final Object value, final kotlin.coroutines.Continuation $completion) {
        final boolean flag = (Boolean) value;
        BrowserManager.LOG.getClass();
        return Unit.INSTANCE;
    }

}

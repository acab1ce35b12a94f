/*
 * A flow collector that only checks that each emitted value is a Boolean and then drops it. The
 * two shared instances differ in kind but behave the same.
 */
package app.rewardad.video;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanCollector implements FlowCollector {
    public final int kind;
    public static final BooleanCollector first = new BooleanCollector(0);
    public static final BooleanCollector second = new BooleanCollector(1);

    public BooleanCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}

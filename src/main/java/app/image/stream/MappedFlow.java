/*
 * A Flow over a theme StateFlow. collect wraps the downstream collector in a FadeFlowMapper built
 * from this flow's owner, then collects the upstream through that mapper. Kind 0 gives a mapper of
 * kind 0, and every other kind gives kind 1.
 */
package app.image.stream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final int kind;

    public final kotlinx.coroutines.flow.StateFlow upstream;
    public final FadeColors owner;

    public MappedFlow(kotlinx.coroutines.flow.StateFlow upstream, FadeColors owner, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                FadeFlowMapper mapper = new FadeFlowMapper(collector, this.owner, 0);
                Object result = this.upstream.collect(mapper, continuation);
                // When the upstream collect suspends, COROUTINE_SUSPENDED is passed back to the
                // caller unchanged. Any other result is replaced by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                int mode = 7 & 1;
                FadeFlowMapper mapper = new FadeFlowMapper(collector, this.owner, 1);
                Object result = this.upstream.collect(mapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}

/*
 * Suspend combiner for two Boolean flows. Each invoke builds a new instance holding the pair and
 * evaluates it at once, returning true only when the first value is true and the second is false.
 * It never suspends, so the result is available synchronously.
 */
package dashboard;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

public final class BothEnabledCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {

    public boolean first;

    public boolean second;

    public BothEnabledCollector(final int $arity, final kotlin.coroutines.Continuation $completion) {
        super($arity, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // Both casts throw if a value is not a Boolean.
        final boolean firstValue = (Boolean) p1;
        final boolean secondValue = (Boolean) p2;
        final kotlin.coroutines.Continuation p4 = (kotlin.coroutines.Continuation) p3;
        final BothEnabledCollector bothEnabledCollector = new BothEnabledCollector(3, p4);
        bothEnabledCollector.first = firstValue;
        bothEnabledCollector.second = secondValue;
        return bothEnabledCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // For example, (true, false) gives true, while (true, true), (false, false) and (false,
        // true) all give false.
        return this.first && !this.second;
    }

}

/*
 * Combiner for a count flow and a Boolean flag. Each invoke copies the pair into a new instance
 * bound to the same view model and evaluates it immediately. It yields 1 when the flag is true and
 * otherwise the count narrowed to int, the same rule that DashboardViewModel uses for the initial
 * value.
 */
package dashboard;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

public final class DurationToggleCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final DashboardViewModel source;

    public boolean enabled;

    public long duration;

    public DurationToggleCollector(final DashboardViewModel source, final kotlin.coroutines.Continuation $completion) {
        // Arity 3 matches the two values plus the continuation.
        super(3, $completion);
        this.source = source;
    }

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // p1 may be any Number and is widened to long; p2 must be a Boolean or the cast throws.
        final long durationValue = ((Number) p1).longValue();
        final boolean enabledValue = (Boolean) p2;
        final kotlin.coroutines.Continuation p4 = (kotlin.coroutines.Continuation) p3;
        final DurationToggleCollector durationToggleCollector = new DurationToggleCollector(this.source, p4);
        durationToggleCollector.duration = durationValue;
        durationToggleCollector.enabled = enabledValue;
        return durationToggleCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        final long duration = this.duration;
        final boolean enabled = this.enabled;
        // Throws NullPointerException when the instance was built without a view model.
        this.source.getClass();
        // Narrowing keeps the low 32 bits. For example, 5L gives 5 and 4294967297L gives 1.
        return Integer.valueOf((int) (enabled ? 1L : duration)).intValue();
    }

}

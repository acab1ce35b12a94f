package dashboard;

import Lh.o_2;

import app.render4.F_2;

import xh.B_2;

/**
 * Combines a duration and a toggle into one int: 1 while enabled, else the duration.
 */
public final class DurationToggleCollector extends Dh.i_2 implements o_2 {

    public final DashboardViewModel source;

    public boolean enabled;

    public long duration;

    public DurationToggleCollector(final DashboardViewModel source, final Bh.d_2 $completion) {
        this.source = source;
        // The source is stored before super runs; arity 3 matches the two values plus the
        // continuation.
        super(3, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        final long durationValue = ((Number) p1).longValue();
        final boolean enabledValue = (Boolean) p2;
        final Bh.d_2 p4 = (Bh.d_2) p3;
        // Each call uses a fresh instance so concurrent emissions do not share the duration and
        // enabled fields.
        final DurationToggleCollector durationToggleCollector = new DurationToggleCollector(this.source, p4);
        durationToggleCollector.duration = durationValue;
        durationToggleCollector.enabled = enabledValue;
        return durationToggleCollector.invokeSuspend(B_2.a);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final Ch.a_2 coroutine_SUSPENDED = Ch.a_2.COROUTINE_SUSPENDED;
        F_2.r($result);
        final long duration = this.duration;
        final boolean enabled = this.enabled;
        this.source.getClass();
        // Durations above the int range wrap in the narrowing cast, e.g. 2^32 + 5 yields 5.
        return Integer.valueOf((int) (enabled ? 1L : duration)).intValue();
    }

}

package dashboard;

import fj.E_2;

import app.flow12.D0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;

import app.flow14.j0_2;

public final class DashboardViewModel {

    public final l0_2 primaryFlow;

    public final l0_2 secondaryFlow;

    public final D0_2 flagState;

    /**
     * Builds two derived flows on the given dispatcher, each seeded with an initial value.
     */
    public DashboardViewModel(final j0_2 builder, final n.f_2 settingsRepo, final Y2.a_2 userSession, final E_2 ioDispatcher) {
        this.flagState = q0_2.c(Boolean.TRUE);
        final D0_2 toggleState = Y2.b_2.b;
        final int i = 4 ^ 0;
        final DurationToggleCollector durationToggle = new DurationToggleCollector(this, null);
        final l0_2 durationSource;
        final U6.d_2 combined = new U6.d_2(durationSource = builder.k, toggleState, durationToggle);
        final v0_2 started = t0_2.a;
        // Reads the current duration synchronously so the flow has a value before the first
        // combine runs.
        final long duration = ((Number) ((D0_2) durationSource.a).getValue()).longValue();
        // Initial value mirrors the collector: 1 while the toggle is on, else the current duration.
        this.primaryFlow = q0_2.A(combined, ioDispatcher, started, ((Boolean) toggleState.getValue()).booleanValue() ? 1 : (int) duration);
        final f2.c_2 settings = (f2.c_2) settingsRepo;
        final BothEnabledCollector bothEnabled = new BothEnabledCollector(3, null);
        // Starts as false until the combined flags first emit.
        this.secondaryFlow = q0_2.A(new U6.d_2(builder.l, settings.c_3, bothEnabled), ioDispatcher, started, Boolean.FALSE);
    }

}

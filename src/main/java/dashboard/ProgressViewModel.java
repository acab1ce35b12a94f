package dashboard;

import fj.E_2;

import app.flow12.D0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;

import app.flow14.j0_2;

/**
 * Exposes progress as one minus the current level.
 */
public final class ProgressViewModel implements m.l_2 {

    public final l0_2 progress;

    public ProgressViewModel(final j0_2 builder, final E_2 ioDispatcher) {
        final l0_2 source;
        final J6.e_2 mapped = new J6.e_2(source = builder.j, 13);
        final v0_2 started = t0_2.a;
        // Seeded with the current level so readers see a value before the first mapped emission.
        final l0_2 level = q0_2.A(mapped, ioDispatcher, started, (float) ((Number) ((D0_2) source.a).getValue()).doubleValue());
        // The exposed progress starts at the complement of the current level.
        this.progress = q0_2.A(new D3.l_2(level, 18), ioDispatcher, started, 1.0F - (float) ((Number) ((D0_2) source.a).getValue()).doubleValue());
    }

}

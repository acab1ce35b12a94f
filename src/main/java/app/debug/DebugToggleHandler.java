package app.debug;

import functions.Function1;

import app.flow12.D0_2;
import app.flow12.j0_2;

import xh.Unit;

/**
 * Writes a boolean into the target flow through k. Both kinds behave the same way.
 */
public final class DebugToggleHandler implements Function1 {
    public final int kind;

    public final j0_2 target;

    public DebugToggleHandler(j0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = kind;

        // The argument must be a Boolean. A null value throws on the unboxing call below, and any
        // other type throws on the cast.
        Boolean value = (Boolean) obj;

        value.booleanValue();

        switch (currentKind) {
            case 0: {
                // The target must be a D0_2. Any other type throws ClassCastException.
                D0_2 flow = (D0_2) target;

                flow.getClass();

                flow.k(null, value);

                return Unit.INSTANCE;
            }
            default: {
                D0_2 flow = (D0_2) target;

                flow.getClass();

                flow.k(null, value);

                return Unit.INSTANCE;
            }
        }
    }
}

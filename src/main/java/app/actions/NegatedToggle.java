/*
 * Calls action with the inverse of negate on each invoke, so negate true passes false and negate
 * false passes true. The result of action is discarded and Unit is returned.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NegatedToggle implements Function0 {
    public final int mode;

    public final Function1 action;

    public final boolean negate;

    public NegatedToggle(Function1 action, boolean negate, int mode) {
        this.mode = mode;
        this.action = action;
        this.negate = negate;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing, so mode has no effect on what is passed to action.
        switch (mode) {
            case 0: {
                Boolean toggled = !negate;

                this.action.invoke(toggled);

                return Unit.INSTANCE;
            }
            case 1: {
                Boolean toggled = !negate;

                this.action.invoke(toggled);

                return Unit.INSTANCE;
            }
            default: {
                Boolean toggled = !negate;

                this.action.invoke(toggled);

                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * DebugMenuAction passes one of these to stateItem for the reward ad toggle, bound to the same
 * flow that the item shows.
 */
package app.debug;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

/**
 * Writes a boolean into the target flow through setValue. Both kinds behave the same way.
 */
public final class DebugToggleHandler implements Function1 {
    public final int kind;

    public final MutableStateFlow target;

    public DebugToggleHandler(MutableStateFlow target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = kind;

        // The argument must be a non-null Boolean. Another type throws ClassCastException, and
        // null throws NullPointerException at booleanValue, before the flow is touched.
        Boolean value = (Boolean) obj;

        value.booleanValue();

        switch (currentKind) {
            case 0: {
                MutableStateFlow flow = target;

                // A null target throws NullPointerException here, before setValue.
                flow.getClass();

                flow.setValue(value);

                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow flow = target;

                flow.getClass();

                flow.setValue(value);

                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A Function0 that MergedFlow uses as the combine array factory. Each call returns a fresh Object
 * array with one slot per source flow.
 */
package app.home.onboarding;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements Function0 {

    public final int variant;

    public final Flow[] flows;

    public ArrayFactory(Flow[] flowArr, int variant) {
        this.variant = variant;
        this.flows = flowArr;
    }

    @Override
    public final Object invoke() {
        // Every variant, the default included, gives the same result. For three flows, invoke
        // returns new Object[3]. A new array per call keeps the values handed to one transform
        // from being overwritten by the next.
        switch (this.variant) {
            case 0:
                return new Object[this.flows.length];
            case 1:
                return new Object[this.flows.length];
            case 2:
                return new Object[this.flows.length];
            case 3:
                return new Object[this.flows.length];
            case 4:
                return new Object[this.flows.length];
            case 5:
                return new Object[this.flows.length];
            case 6:
                return new Object[this.flows.length];
            case 7:
                return new Object[this.flows.length];
            case 8:
                return new Object[this.flows.length];
            default:
                return new Object[this.flows.length];
        }
    }
}

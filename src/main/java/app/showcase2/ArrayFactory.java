/*
 * Supplies a fresh Object array whose length equals the number of flows it was built with, and
 * CombinedFlow passes it to CombineKt.combineInternal as the array factory. The kind field picks a
 * switch branch, but every branch, the default included, allocates the same new
 * Object[flows.length], so the kind never changes the result. The flows array is read only for its
 * length, at each call.
 */
package app.showcase2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements Function0 {
    /**
     * Switch selector that accepts any int, since values outside 0 to 28 fall to the default
     * branch.
     */
    public final int kind;
    /**
     * Kept by reference and never read for its elements; a null array makes invoke throw
     * NullPointerException.
     */
    public final Flow[] flows;

    public ArrayFactory(Flow[] flowArr, int i) {
        this.kind = i;
        this.flows = flowArr;
    }

    @Override
    public final Object invoke() {
        // Each call allocates a new array, so two results never share storage. For four flows
        // every branch returns a four-slot array of nulls, and for an empty flows array it returns
        // a zero-length one.
        switch (this.kind) {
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
            case 9:
                return new Object[this.flows.length];
            case 10:
                return new Object[this.flows.length];
            case 11:
                return new Object[this.flows.length];
            case 12:
                return new Object[this.flows.length];
            case 13:
                return new Object[this.flows.length];
            case 14:
                return new Object[this.flows.length];
            case 15:
                return new Object[this.flows.length];
            case 16:
                return new Object[this.flows.length];
            case 17:
                return new Object[this.flows.length];
            case 18:
                return new Object[this.flows.length];
            case 19:
                return new Object[this.flows.length];
            case 20:
                return new Object[this.flows.length];
            case 21:
                return new Object[this.flows.length];
            case 22:
                return new Object[this.flows.length];
            case 23:
                return new Object[this.flows.length];
            case 24:
                return new Object[this.flows.length];
            case 25:
                return new Object[this.flows.length];
            case 26:
                return new Object[this.flows.length];
            case 27:
                return new Object[this.flows.length];
            case 28:
                return new Object[this.flows.length];
            default:
                return new Object[this.flows.length];
        }
    }
}

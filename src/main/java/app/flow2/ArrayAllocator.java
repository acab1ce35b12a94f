/*
 * Supplies the per-flow slot array for a combine: CombinedFlow passes one to combineInternal as
 * its array factory, and DispatchFlow passes one to jj.c_2.a. Each invoke returns a new array with
 * one slot per entry in flows. kind only picks the element type: kind 2 yields FlowEntry[], and
 * every other kind, including values outside 0 to 28, yields Object[].
 */
package app.flow2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ArrayAllocator implements Function0
{
    public final int kind;
    public final Flow[] flows;

    public ArrayAllocator(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {

        // Allocates the slot array that holds the latest value of each combined flow
        switch (kind)
        {
            // An empty flows array gives a zero-length array. A new array is made on each invoke,
            // so no two calls share slots.
            case 0: return new Object[flows.length];
            case 1: return new Object[flows.length];
            // CombinedFlow's kind 1 selects this case. An Object[] returned here could not be cast
            // to FlowEntry[], which is why this case keeps the typed array.
            case 2: return (FlowEntry[])(new FlowEntry[flows.length]);
            case 3: return new Object[flows.length];
            case 4: return new Object[flows.length];
            case 5: return new Object[flows.length];
            case 6: return new Object[flows.length];
            case 7: return new Object[flows.length];
            case 8: return new Object[flows.length];
            case 9: return new Object[flows.length];
            case 10: return new Object[flows.length];
            case 11: return new Object[flows.length];
            case 12: return new Object[flows.length];
            case 13: return new Object[flows.length];
            case 14: return new Object[flows.length];
            case 15: return new Object[flows.length];
            case 16: return new Object[flows.length];
            case 17: return new Object[flows.length];
            case 18: return new Object[flows.length];
            case 19: return new Object[flows.length];
            case 20: return new Object[flows.length];
            case 21: return new Object[flows.length];
            case 22: return new Object[flows.length];
            case 23: return new Object[flows.length];
            case 24: return new Object[flows.length];
            case 25: return new Object[flows.length];
            case 26: return new Object[flows.length];
            case 27: return new Object[flows.length];
            case 28: return new Object[flows.length];
            default: return new Object[flows.length];
        }

    }
}

/*
 * Function0 factory that allocates a fresh Object array sized to the number of flows it was given.
 * The kind switch has 29 numbered cases plus a default, and every branch returns the same kind of
 * new array, so kind never changes the result. Each call allocates anew, so callers never share an
 * array between invocations.
 */
package app.billing.sku;

public final class ArrayFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Only the length of this array is read here; the flows are never collected, and the array is
     * held by reference, not copied.
     */
    public final kotlinx.coroutines.flow.Flow[] flows;

    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flowArr, int kind) {
        this.kind = kind;
        this.flows = flowArr;
    }

    // 为每个流的最新值创建等长的数组
    @Override
    public final Object invoke() {
        // Example: with three flows, any kind, including an unlisted 99 that falls to default,
        // yields new Object[3] filled with nulls. An empty array gives length 0, and a null array
        // fails with NullPointerException.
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

/*
 * Groups the fixed start and end of a range with a replaceable handler and listener, and five
 * SparseArray tables keyed by int.
 */
package layout.range;

import B7.R0_2;

import android.util.SparseArray;

/**
 * State of a layout range: its two bounds, a handler, a listener
 * and five sparse-array mappings.
 */
public final class RangeState {
    public final int rangeStart;

    public final int rangeEnd;

    /**
     * Unlike the bounds, handler and listener are mutable and start null until assigned.
     */
    public R0_2 handler;

    public RangeListener listener;

    public final SparseArray intValues;

    public final SparseArray floatValues;

    public final SparseArray stringValues;

    public final SparseArray longValues;

    public final SparseArray boolValues;

    /**
     * Every table starts empty; the constructor does not check that start precedes end.
     */
    public RangeState(final int start, final int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        this.intValues = new SparseArray<>();
        this.floatValues = new SparseArray<>();
        this.stringValues = new SparseArray<>();
        this.longValues = new SparseArray<>();
        this.boolValues = new SparseArray<>();
    }
}

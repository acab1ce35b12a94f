/*
 * Inputs for one grid measure pass, drawn from a ScrollSnapshot, the items, lane measurements,
 * slot assignment, config, indices and packed sizes. The constructor builds a LazyLayoutMeasurer
 * that points back to these params. getSpanRange turns an item index and lane into a packed lane
 * range, giving full-span items every lane.
 */
package app.lazy.grid;

import app.tasks.bridge.MasterKeyBuilder;

import app.scroll.MeasureConfig;

import lazylayout.LazyLayoutMeasurer;

import insets.Insets;

import layout.Constraints;

import java.util.List;

public final class GridMeasureParams {

    public final Object items;

    public final ScrollSnapshot state;

    public final int crossAxis;

    public final boolean vertical;

    public final int beforeOffset;
    public final LazyLayoutMeasurer layoutInfo;

    public final MasterKeyBuilder pool;

    public final int laneCount;

    public final LaneMeasure lanes;

    public final LaneAssignment slots;
    public final long beforeContent;

    public final boolean reverse;

    public final MeasureConfig config;

    public final int startIndex;

    public final long cacheKey;

    public final int lastIndex;

    public GridMeasureParams(ScrollSnapshot state, List items, LaneMeasure lanes, LaneAssignment slots, long beforeContent, boolean reverse, MeasureConfig config, int startIndex, long cacheKey, int lastIndex, int crossAxis, boolean vertical, int beforeOffset, Insets insets, Constraints constraints) {
        this.state = state;
        this.items = items;
        this.lanes = lanes;
        this.slots = slots;
        this.beforeContent = beforeContent;
        this.reverse = reverse;
        this.config = config;
        this.startIndex = startIndex;
        this.cacheKey = cacheKey;
        this.lastIndex = lastIndex;
        this.crossAxis = crossAxis;
        this.vertical = vertical;
        this.beforeOffset = beforeOffset;
        LazyLayoutMeasurer measurer = new LazyLayoutMeasurer();
        // The measurer keeps a back-reference to these params, so the two share config, lanes and
        // slots.
        measurer.params = this;
        measurer.reverse = reverse;
        measurer.lanes = lanes;
        measurer.config = config;
        measurer.slots = slots;
        this.layoutInfo = measurer;
        this.pool = state.itemsSource;
        // The lane count is the length of the slot assignment's slots array.
        this.laneCount = slots.slots.length;
    }

    /** Packs the lane range of an item: end lane in the low 32 bits, start lane in the high 32 bits. */
    public final long getSpanRange(LaneMeasure laneMeasurements, int index, int lane) {
        // Full-span membership comes from the measurement passed in, not from this.lanes.
        boolean fullSpan = laneMeasurements.provider.fullSpans.contains(index);
        int span = fullSpan ? this.laneCount : 1;
        if (fullSpan) {
            lane = 0;
        }
        // With laneCount 3, a full-span item gets start 0 and end 3. A single-lane item at lane 2
        // gets start 2 and end 3.
        long end = span + lane;
        return (end & 4294967295L) | (((long) lane) << 32);
    }
}

/*
 * Measure result for one grid layout pass. It hands size, alignment lines and placement to a
 * wrapped base result. It also carries the grid's lanes, slots, placed items, scroll offset,
 * packed viewport size and bounds, which GridScrollAdapter and GridItemProviderImpl read from the
 * snapshot's current layout result.
 */
package app.lazy.grid;

import measure.MeasureResult;

import gestures.Orientation;

import units.LayoutCache;

import cache.PaddingCache;

import functions.Function1;

import java.util.List;
import java.util.Map;

public final class GridLayoutResult implements MeasureResult {

    /**
     * List of GridItemInfo; GridItemProviderImpl reads its last element and checks whether it is
     * empty.
     */
    public final Object placeables;

    /**
     * Packed viewport size; GridScrollAdapter reads the low 32 bits when vertical and the high 32
     * bits otherwise.
     */
    public final long span;
    /**
     * GridScrollAdapter.getContentPadding adds this to lastIndex.
     */
    public final int itemCount;

    public final int lastIndex;
    public final int totalSize;
    public final MeasureResult base;
    /**
     * slots, isDirty and scrollOffset are the only fields that can change after construction.
     */
    public int[] slots;
    public final boolean isVertical;

    public final int[] lanes;
    public boolean isDirty;

    public final LaneAssignment scrollState;
    public final PaddingCache keyHolder;
    public final LayoutCache cache;

    public final int minBound;

    public final int maxBound;
    /**
     * GridItemProviderImpl.getOffset returns this value.
     */
    public final int offset;
    public final Orientation orientation;
    public float scrollOffset;

    public GridLayoutResult(int[] lanes, int[] slots, float scrollOffset, MeasureResult base, boolean isDirty, boolean vertical, boolean isVertical, LaneAssignment scrollState, PaddingCache keyHolder, LayoutCache cache, int offset, List placeables, long span, int minBound, int maxBound, int itemCount, int lastIndex, int totalSize) {
        this.lanes = lanes;
        this.slots = slots;
        this.scrollOffset = scrollOffset;
        this.base = base;
        this.isDirty = isDirty;
        this.isVertical = isVertical;
        this.scrollState = scrollState;
        this.keyHolder = keyHolder;
        this.cache = cache;
        this.offset = offset;
        this.placeables = placeables;
        this.span = span;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.itemCount = itemCount;
        this.lastIndex = lastIndex;
        this.totalSize = totalSize;
        // Orientation comes from the vertical argument, while the isVertical field takes the
        // separate isVertical argument, so the two can disagree.
        this.orientation = vertical ? Orientation.Vertical : Orientation.Horizontal;
    }

    @Override // measure.MeasureResult
    public final Map getAlignmentLines() {
        return this.base.getAlignmentLines();
    }

    @Override // measure.MeasureResult
    public final void placeChildren() {
        this.base.placeChildren();
    }

    @Override // measure.MeasureResult
    public final Function1 getPlacementBlock() {
        return this.base.getPlacementBlock();
    }

    @Override // measure.MeasureResult
    public final int getHeight() {
        return this.base.getHeight();
    }

    @Override // measure.MeasureResult
    public final int getWidth() {
        return this.base.getWidth();
    }
}

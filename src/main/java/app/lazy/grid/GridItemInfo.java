/*
 * Measured grid item that gathers the placeables of one entry. The constructor takes the largest
 * main-axis and cross-axis extents among the placeables as the item's size. position later records
 * the item's lane and packs its offset. Through GridItem it reports count, span, key, parent data
 * and offset. getMainAxisOffset reads the main-axis half back out of the packed offset.
 */
package app.lazy.grid;

import app.scroll.GridItem;

import measure.GridItemMeasure;

import app.viewer.ListFactory;

import coroutines.RangeUtils;

import packing.PackingUtils;

import java.util.List;

public final class GridItemInfo implements GridItem {

    /**
     * getIndex and GridItemProviderImpl.getLastItemIndex report this value as the item index.
     */
    public final int lane;

    public final Object key;

    public final List placeables;

    public final boolean isVertical;

    /**
     * getLane returns this value; it is separate from getMainAxisOffset, which reads the packed
     * offset.
     */
    public final int mainAxisOffset;

    public final int span;

    public final Object contentType;

    public final androidx.compose.foundation.lazy.layout.a_2 animator;

    public boolean placed;

    /**
     * Largest main-axis extent among the placeables: height when vertical and width otherwise. It
     * is 0 when there are no placeables.
     */
    public final int mainAxisSize;

    /**
     * mainAxisSize plus spacing, never below 0.
     */
    public final int mainAxisSizeWithSpacing;

    /**
     * Stays -1 until position assigns a lane.
     */
    public int assignedLane;

    public final long size;

    /**
     * Stays 0 until position packs the item's offset.
     */
    public long offset;

    public GridItemInfo(int lane, Object key, List placeables, boolean isVertical, int spacing, int mainAxisOffset, int span, int beforePadding, int afterPadding, Object contentType, androidx.compose.foundation.lazy.layout.a_2 animator, long constraints) {
        Integer maxMainSize;
        this.lane = lane;
        this.key = key;
        this.placeables = placeables;
        this.isVertical = isVertical;
        this.mainAxisOffset = mainAxisOffset;
        this.span = span;
        this.contentType = contentType;
        this.animator = animator;
        this.placed = true;
        Integer maxCrossSize = null;
        if (placeables.isEmpty()) {
            maxMainSize = null;
        } else {
            GridItemMeasure first = (GridItemMeasure) placeables.get(0);
            // The first placeable seeds the maximum, so the loop starts at index 1; a single
            // placeable skips the loop.
            maxMainSize = isVertical ? first.height : first.width;
            int lastIndex = ListFactory.lastIndex(placeables);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    GridItemMeasure item = (GridItemMeasure) placeables.get(index);
                    Integer itemSize = this.isVertical ? item.height : item.width;
                    // The comparison goes through Comparable on the boxed sizes. For heights 40,
                    // 60 and 50, the maximum becomes 60.
                    if (((Comparable) itemSize).compareTo(maxMainSize) > 0) {
                        maxMainSize = itemSize;
                    }
                    if (index == lastIndex) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        int mainSize = maxMainSize != null ? maxMainSize.intValue() : 0;
        this.mainAxisSize = mainSize;
        int sizeWithSpacing = mainSize + spacing;
        // For example, size 60 with spacing 8 gives 68, while size 60 with spacing -80 gives -20,
        // which is clamped to 0.
        this.mainAxisSizeWithSpacing = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        List items = this.placeables;
        if (!items.isEmpty()) {
            GridItemMeasure first = (GridItemMeasure) items.get(0);
            // Cross axis is width for vertical items and height for horizontal ones, the opposite
            // of the main-axis scan above.
            maxCrossSize = this.isVertical ? first.width : first.height;
            int lastIndex = ListFactory.lastIndex(items);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    GridItemMeasure item = (GridItemMeasure) items.get(index);
                    Integer itemSize = this.isVertical ? item.width : item.height;
                    if (((Comparable) itemSize).compareTo(maxCrossSize) > 0) {
                        maxCrossSize = itemSize;
                    }
                    if (index == lastIndex) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        int crossSize = maxCrossSize != null ? maxCrossSize.intValue() : 0;
        this.assignedLane = -1;
        // Width always goes first to packSize: for vertical items that is the cross size, and for
        // horizontal items it is the main size.
        this.size = this.isVertical ? RangeUtils.packSize(crossSize, this.mainAxisSize) : RangeUtils.packSize(this.mainAxisSize, crossSize);
        this.offset = 0L;
    }

    /**
     * Records the lane, then packs the offset so the horizontal position goes first: the cross
     * axis when vertical and the main axis otherwise.
     */
    public final void position(int mainAxis, int crossAxis, int lane) {
        this.assignedLane = lane;
        this.offset = this.isVertical ? PackingUtils.packOffset(crossAxis, mainAxis) : PackingUtils.packOffset(mainAxis, crossAxis);
    }

    @Override // app.scroll.GridItem
    public final int getPlaceablesCount() {
        return this.placeables.size();
    }

    @Override // app.scroll.GridItem
    public final int getMainAxisSizeWithSpacing() {
        return this.mainAxisSizeWithSpacing;
    }

    @Override // app.scroll.GridItem
    public final int getSpan() {
        return this.span;
    }

    @Override // app.scroll.GridItem
    public final Object getParentData(int index) {
        return ((GridItemMeasure) this.placeables.get(index)).getParentData();
    }

    @Override // app.scroll.GridItem
    public final long getOffset(int index) {
        // All placeables share the one item offset, so index does not affect the result.
        return this.offset;
    }

    @Override // app.scroll.GridItem
    public final int getLane() {
        return this.mainAxisOffset;
    }

    @Override // app.scroll.GridItem
    public final int getIndex() {
        return this.lane;
    }

    @Override // app.scroll.GridItem
    public final Object getKey() {
        return this.key;
    }

    public final int getMainAxisOffset() {
        // Reads the high 32 bits for horizontal items and the low 32 bits for vertical ones. This
        // matches the argument order position passes to packOffset, so in both cases the value
        // returned is the mainAxis given to position.
        return (int) (!this.isVertical ? this.offset >> 32 : this.offset & 4294967295L);
    }
}

/*
 * Builds the empty grid layout result EMPTY once, when the class loads. It has empty lane and slot
 * arrays, a zero-size base result, all flags false, and zero counts, offsets and bounds.
 */
package app.lazy.grid;

import app.tasks.bridge.MasterKeyBuilder;

import app.viewer.EmptyConfig;

import app.coroutine.internal.Delays;

import units.LayoutCache;

import coroutines.EmptyCoroutineContext;

import cache.PaddingCache;

import app.ui.support.ComposeSupport;

public abstract class GridDefaults {

    public static final GridLayoutResult EMPTY;

    static {
        int[] empty = new int[0];
        EmptyLayoutResult emptyResult = new EmptyLayoutResult();
        EmptyConfig emptyConfig = EmptyConfig.INSTANCE;
        // The same empty array serves as both lanes and slots, in the result and in its
        // LaneAssignment.
        LaneAssignment laneAssignment = new LaneAssignment(empty, empty);
        PaddingCache paddingCache = new PaddingCache(new MasterKeyBuilder(5, (byte) 0), 14);
        LayoutCache layoutCache = ComposeSupport.defaultScale();
        Delays.createScope(EmptyCoroutineContext.INSTANCE);
        // The vertical and isVertical arguments are both false, so EMPTY reports
        // Orientation.Horizontal.
        EMPTY = new GridLayoutResult(empty, empty, 0.0f, emptyResult, false, false, false, laneAssignment, paddingCache, layoutCache, 0, emptyConfig, 0L, 0, 0, 0, 0, 0);
    }
}

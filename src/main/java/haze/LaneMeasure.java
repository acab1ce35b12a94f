package haze;

import state.ObservableState;
import state.RecompositionUtils;
import state.StatePolicy;

import geometry.PackedOffset;
import geometry.PackedSize;

import layout.LayoutArea;

import app.ui.util.Formatter;

public final class LaneMeasure {

    /**
     * All four values are observable states created with the default policy.
     */
    public final ObservableState size;

    public final ObservableState position;

    public final ObservableState source;

    public final ObservableState style;

    public LaneMeasure(LayoutArea source, CollectionsRequest style) {
        // Size starts at the marker value, so isReady stays false until a real size is stored.
        this.size = RecompositionUtils.createState(new PackedSize(9205357640488583168L), StatePolicy.DEFAULT);
        this.position = RecompositionUtils.createState(new PackedOffset(9205357640488583168L), StatePolicy.DEFAULT);
        this.source = RecompositionUtils.createState(source, StatePolicy.DEFAULT);
        this.style = RecompositionUtils.createState(style, StatePolicy.DEFAULT);
    }

    // Ready once the size is set to something other than the marker value and is not empty, and the position is valid.
    public final boolean isReady() {
        ObservableState sizeState = this.size;
        // Also false when the size is empty or when Formatter.isValid rejects the position.
        return (((PackedSize) sizeState.getValue()).packed == 9205357640488583168L || !Formatter.isValid(((PackedOffset) this.position.getValue()).packed) || PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packed)) ? false : true;
    }
}

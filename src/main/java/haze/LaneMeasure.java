package haze;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.graphics.Shape;

public final class LaneMeasure {

    /**
     * All four values are observable states created with the default policy.
     */
    public final MutableState size;

    public final MutableState position;

    public final MutableState source;

    public final MutableState style;

    public LaneMeasure(Shape source, CollectionsRequest style) {
        // Size starts at the marker value, so isReady stays false until a real size is stored.
        this.size = SnapshotStateKt.mutableStateOf(HazeValues.sizeOf(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
        this.position = SnapshotStateKt.mutableStateOf(HazeValues.offsetOf(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
        this.source = SnapshotStateKt.mutableStateOf(source, SnapshotStateKt.structuralEqualityPolicy());
        this.style = SnapshotStateKt.mutableStateOf(style, SnapshotStateKt.structuralEqualityPolicy());
    }

    // Ready once the size is set to something other than the marker value and is not empty, and the position is valid.
    public final boolean isReady() {
        MutableState sizeState = this.size;
        // Also false when the size is empty or when Offset.isValid rejects the position.
        return (HazeValues.packedSize(sizeState.getValue()) == 9205357640488583168L || !HazeValues.isValidOffset(HazeValues.packedOffset(this.position.getValue())) || HazeValues.isEmptySize(HazeValues.packedSize(sizeState.getValue()))) ? false : true;
    }
}

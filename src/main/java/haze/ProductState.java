package haze;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ProductState {

    /**
     * Each instance owns a fresh SnapshotStateList, created along with the object.
     */
    public final SnapshotStateList state = new SnapshotStateList();
}

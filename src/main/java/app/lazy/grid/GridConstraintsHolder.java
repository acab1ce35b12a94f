/*
 * Mutable holder for a grid's packed constraints, its latest lane assignment and its spacing,
 * bound to one LayoutOwner. The constraints start out as createConstraints(0, 0, 15).
 */
package app.lazy.grid;

import owner.LayoutOwner;

import app.logging2.CloseableKt;

public final class GridConstraintsHolder {

    public long constraints = CloseableKt.createConstraints(0, 0, 15);

    public LaneAssignment result;
    public float spacing;

    public final LayoutOwner owner;

    public GridConstraintsHolder(LayoutOwner owner) {
        this.owner = owner;
    }
}

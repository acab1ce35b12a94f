/*
 * Pairs a lanes array with a slots array and stores both references as given, without copying.
 */
package app.lazy.grid;

public final class LaneAssignment {

    public final int[] lanes;

    public final int[] slots;

    public LaneAssignment(int[] lanes, int[] slots) {
        this.lanes = lanes;
        this.slots = slots;
    }
}

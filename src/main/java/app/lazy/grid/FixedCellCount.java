/*
 * Positive count of grid cells that compares by value.
 */
package app.lazy.grid;

public final class FixedCellCount {

    public final int count;

    public FixedCellCount(int count) {
        this.count = count;
        // A count of zero or less throws IllegalArgumentException, so every instance that exists
        // holds a positive count.
        if (count <= 0) {
            throw new IllegalArgumentException("grid with no rows/columns");
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof FixedCellCount) && this.count == ((FixedCellCount) obj).count;
    }

    public final int hashCode() {
        // Negating the count keeps the hash equal for equal objects, since equals compares count
        // alone.
        return -this.count;
    }
}

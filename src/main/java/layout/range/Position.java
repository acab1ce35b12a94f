/*
 * Immutable pair of int row and column, both set once in the constructor.
 */
package layout.range;

/**
 * Two-dimensional position.
 */
public final class Position {
    public final int row;

    public final int column;

    public Position(final int row, final int column) {
        this.row = row;
        this.column = column;
    }
}

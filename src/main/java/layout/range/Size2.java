/*
 * Immutable width and height pair, set once at construction with no range checks.
 */
package layout.range;

/**
 * Two-dimensional size.
 */
public final class Size2 {

    public final int width;

    public final int height;

    public Size2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}

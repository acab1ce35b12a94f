/*
 * Pairs a fixed index with a spans array that can be replaced.
 */
package app.lazy.grid;

public final class SpanInfo {

    public final int index;

    public int[] spans;

    public SpanInfo(int index, int[] spans) {
        this.index = index;
        this.spans = spans;
    }
}

/*
 * Value holder for a list's first visible item index and the scroll offset within that item, with
 * equality and hashing over both.
 */
package app.feed;


public final class FeedScrollState {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public FeedScrollState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedScrollState)) {
            return false;
        }
        FeedScrollState otherState = (FeedScrollState) other;
        return this.firstVisibleItemIndex == otherState.firstVisibleItemIndex && this.firstVisibleItemScrollOffset == otherState.firstVisibleItemScrollOffset;
    }

    public final int hashCode() {
        // The hash is 31*index + offset, so (3, 120) hashes to 213, and equal states always hash
        // equally.
        return (Integer.hashCode(this.firstVisibleItemIndex) * 31) + Integer.hashCode(this.firstVisibleItemScrollOffset);
    }

    public final String toString() {
        // For that example the output is FeedScrollState(firstVisibleItemIndex=3,
        // firstVisibleItemScrollOffset=120).
        return new StringBuilder("FeedScrollState(firstVisibleItemIndex=").append(this.firstVisibleItemIndex)
                .append(", firstVisibleItemScrollOffset=").append(this.firstVisibleItemScrollOffset).append(")").toString();
    }
}

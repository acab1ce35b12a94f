/*
 * Value that pairs a page index with a fractional offset within that page. It provides field-wise
 * equality, a matching hash and a readable toString.
 */
package pager;

public final class PagerPersistableState {
    public final int initialPage;
    public final float initialPageOffsetFraction;

    public PagerPersistableState(int i, float f) {
        this.initialPage = i;
        this.initialPageOffsetFraction = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagerPersistableState)) {
            return false;
        }
        PagerPersistableState pagerPersistableState = (PagerPersistableState) obj;
        // Offsets are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which is consistent with Float.hashCode.
        return this.initialPage == pagerPersistableState.initialPage && Float.compare(this.initialPageOffsetFraction, pagerPersistableState.initialPageOffsetFraction) == 0;
    }

    public final int hashCode() {
        // The hash is initialPage * 31 plus Float.hashCode(offset). For example, page 2 with
        // offset 0.0f gives 62, because the hash of 0.0f is 0.
        return Float.hashCode(this.initialPageOffsetFraction) + (Integer.hashCode(this.initialPage) * 31);
    }

    public final String toString() {
        return "PagerPersistableState(initialPage=" + this.initialPage + ", initialPageOffsetFraction=" + this.initialPageOffsetFraction + ")";
    }
}

/*
 * Immutable snapshot of a pager's position. It holds the current, target and settled page, whether
 * a scroll is running, and the current page's offset fraction. Equality, hashing and toString are
 * all field-wise over these five values.
 */
package pager;

import hashing.HashCombiner;


public final class PagerState {
    public final int currentPage;
    public final float currentPageOffsetFraction;
    public final boolean isScrollInProgress;
    public final int settledPage;
    public final int targetPage;

    /**
     * Arguments arrive in the order current page, target page, settled page, scroll flag and
     * offset fraction, which differs from the field declaration order.
     */
    public PagerState(int i, int i2, int i3, boolean z, float f) {
        this.currentPage = i;
        this.targetPage = i2;
        this.settledPage = i3;
        this.isScrollInProgress = z;
        this.currentPageOffsetFraction = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagerState)) {
            return false;
        }
        PagerState pagerState = (PagerState) obj;
        // Float.compare on the offset treats NaN as equal to itself and tells 0.0f apart from
        // -0.0f, which keeps equals consistent with hashCode.
        return this.currentPage == pagerState.currentPage && this.targetPage == pagerState.targetPage && this.settledPage == pagerState.settledPage && this.isScrollInProgress == pagerState.isScrollInProgress && Float.compare(this.currentPageOffsetFraction, pagerState.currentPageOffsetFraction) == 0;
    }

    public final int hashCode() {
        // currentPage * 31 is folded with targetPage, then settledPage, then the scroll flag, each
        // step through HashCombiner with 31. The offset's hash is added last.
        int hash = HashCombiner.combine(Boolean.hashCode(this.isScrollInProgress), HashCombiner.combine(this.settledPage, HashCombiner.combine(this.targetPage, Integer.hashCode(this.currentPage) * 31, 31), 31), 31);
        return Float.hashCode(this.currentPageOffsetFraction) + hash;
    }

    public final String toString() {
        return "PagerState(currentPage=" + this.currentPage + ", targetPage=" + this.targetPage + ", settledPage=" + this.settledPage + ", isScrollInProgress=" + this.isScrollInProgress + ", currentPageOffsetFraction=" + this.currentPageOffsetFraction + ")";
    }
}

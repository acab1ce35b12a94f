/*
 * Immutable value that holds the list of carousel pages and the index of the page to show first,
 * under the feed's ViewState contract. Equality is by value: two states are equal when their page
 * lists are equal and their starting indexes match, and equal states hash alike.
 */
package carousel;

import app.fontsize.TextHelpers;

import app.feed.render.ViewState;
import app.feed.render.ViewId;

import java.util.ArrayList;

public final class CarouselViewState implements ViewState {
    public final int initialPage;
    public final ArrayList pages;

    public CarouselViewState(ArrayList arrayList, int i) {
        this.pages = arrayList;
        this.initialPage = i;
    }

    @Override // app.feed.render.ImageSize
    public final ViewId viewId() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselViewState)) {
            return false;
        }
        CarouselViewState carouselViewState = (CarouselViewState) obj;
        // ArrayList.equals compares elements pairwise and in order, so the same pages in another
        // order make the states unequal even when initialPage matches.
        return this.pages.equals(carouselViewState.pages) && this.initialPage == carouselViewState.initialPage;
    }

    public final int hashCode() {
        // The hash is pages.hashCode() * 31 + initialPage. For example, a pages hash of 2 with
        // initialPage 3 gives 2 * 31 + 3 = 65.
        return Integer.hashCode(this.initialPage) + (this.pages.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CarouselViewState(pages=");
        sb.append(this.pages);
        sb.append(", initialPage=");
        return TextHelpers.appendIntString(sb, this.initialPage, ")");
    }
}

/*
 * Exposes a ScrollSnapshot as a LazyScrollable. Each value is derived from the snapshot's layout
 * result or its index and offset int states. Scroll position is index times 500 plus the pixel
 * offset. scrollToItem runs a ScrollToItemLambda through the snapshot's scroll at Default
 * priority.
 */
package app.lazy.grid;

import app.scroll.LazyScrollable;

import runtime.IntState;

import geometry.IntSize;

import app.scroll.ScrollToIndexCoroutine;

import analytics.shared.SharedState;

import mutation.MutatePriority;

import intrinsics.CoroutineSingletons;

import common.ushort.Unit;

import gestures.Orientation;

public final class GridScrollAdapter implements LazyScrollable {

    public final ScrollSnapshot state;

    public GridScrollAdapter(ScrollSnapshot state) {
        this.state = state;
    }

    @Override // app.scroll.LazyScrollable
    public final int getViewportSize() {
        ScrollSnapshot scrollSnapshot = this.state;
        // Takes the main-axis viewport size from the packed span: the low 32 bits when vertical
        // and the high 32 bits otherwise.
        return (int) (scrollSnapshot.getLayoutResult().orientation == Orientation.Vertical ? scrollSnapshot.getLayoutResult().span & 4294967295L : scrollSnapshot.getLayoutResult().span >> 32);
    }

    @Override // app.scroll.LazyScrollable
    public final float getScrollPosition() {
        ScrollSnapshot scrollSnapshot = this.state;
        // Index 3 with offset 40 gives 3 × 500 + 40 = 1540.
        return (((IntState) scrollSnapshot.position.path).getIntValue() * 500) + ((IntState) scrollSnapshot.position.file).getIntValue();
    }

    @Override // app.scroll.LazyScrollable
    public final int getContentPadding() {
        ScrollSnapshot scrollSnapshot = this.state;
        return scrollSnapshot.getLayoutResult().itemCount + scrollSnapshot.getLayoutResult().lastIndex;
    }

    @Override // app.scroll.LazyScrollable
    public final float getMaxScrollPosition() {
        ScrollSnapshot scrollSnapshot = this.state;
        int index = ((IntState) scrollSnapshot.position.path).getIntValue();
        int offset = ((IntState) scrollSnapshot.position.file).getIntValue();
        // Adds 100 past the current position while forward scrolling is possible. With the same
        // index 3 and offset 40 this gives 1640, and without forward scrolling it gives 1540.
        return scrollSnapshot.canScrollForward() ? ((float) ((index * 500) + offset)) + 100 : (index * 500) + offset;
    }

    @Override // app.scroll.LazyScrollable
    public final IntSize getCollectionInfo() {
        // Reports -1 for both dimensions of the collection size.
        return new IntSize(-1, -1);
    }

    @Override // app.scroll.LazyScrollable
    public final Object scrollToItem(int index, ScrollToIndexCoroutine continuation) {
        ScrollSnapshot scrollSnapshot = this.state;
        SharedState sharedState = ScrollSnapshot.sharedState;
        scrollSnapshot.getClass();
        // The scroll always targets an offset of 0 within the item.
        Object result = scrollSnapshot.scroll(MutatePriority.Default, new ScrollToItemLambda(scrollSnapshot, index, 0, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Passes COROUTINE_SUSPENDED through when scroll suspends, and returns Unit otherwise.
        return result == coroutineSingletons ? result : unit;
    }
}

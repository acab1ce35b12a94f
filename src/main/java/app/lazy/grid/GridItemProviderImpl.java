/*
 * Adapts a ScrollSnapshot to LazyGridItemProvider. Item indices and the offset come from the
 * snapshot's current layout result, the first index comes from its position state, and release
 * frees the snapshot's layout handle.
 */
package app.lazy.grid;

import app.scroll.LazyGridItemProvider;

import handles.Releasable;

import runtime.IntState;

import app.viewer.CollectionOps;

import java.util.Collection;
import java.util.List;

public final class GridItemProviderImpl implements LazyGridItemProvider {

    public final ScrollSnapshot state;

    public GridItemProviderImpl(ScrollSnapshot state) {
        this.state = state;
    }

    @Override // app.scroll.LazyGridItemProvider
    public final int getLastItemIndex() {
        // Reads the lane field of the last placed GridItemInfo as the index. Callers can check
        // hasItems first, since an empty list has no last element.
        return ((GridItemInfo) CollectionOps.last((List) this.state.getLayoutResult().placeables)).lane;
    }

    @Override // app.scroll.LazyGridItemProvider
    public final int getOffset() {
        return this.state.getLayoutResult().offset;
    }

    @Override // app.scroll.LazyGridItemProvider
    public final void release() {
        // When no layout handle is set, release does nothing.
        Releasable handle = this.state.layoutHandle;
        if (handle != null) {
            handle.release();
        }
    }

    @Override // app.scroll.LazyGridItemProvider
    public final boolean hasItems() {
        return !((Collection) this.state.getLayoutResult().placeables).isEmpty();
    }

    @Override // app.scroll.LazyGridItemProvider
    public final int getFirstItemIndex() {
        // position.path is read as an IntState, the value AssetFontLoader's index-array
        // constructor stores there.
        return ((IntState) this.state.position.path).getIntValue();
    }
}

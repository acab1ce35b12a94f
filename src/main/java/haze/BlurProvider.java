package haze;

import runtime.ScopeHandle;

import units.LayoutCache;
import units.LayoutScale;

/**
 * Implementations receive a scope in prepare and all the drawing inputs, including a packed value,
 * in draw.
 */
public interface BlurProvider {
    void prepare(ScopeHandle scope);

    boolean draw(ProductState state, CollectionsRequest style, long packedValue, LayoutCache cache, LayoutScale scale);
}

/*
 * Measure result with zero width and height, no alignment lines and a placement step that does
 * nothing. GridDefaults uses it as the base of its empty grid layout.
 */
package app.lazy.grid;

import measure.MeasureResult;

import app.viewer.EmptyMap;

import java.util.Map;

public final class EmptyLayoutResult implements MeasureResult {
    @Override // measure.MeasureResult
    public final Map getAlignmentLines() {
        return EmptyMap.INSTANCE;
    }

    @Override // measure.MeasureResult
    public final void placeChildren() {
    }

    @Override // measure.MeasureResult
    public final int getHeight() {
        return 0;
    }

    @Override // measure.MeasureResult
    public final int getWidth() {
        return 0;
    }
}

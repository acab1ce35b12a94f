/*
 * Two-method contract: prepare receives a modifier node that can read composition locals, and draw
 * takes state, style, a packed long, a draw scope and density and returns a boolean.
 */
package haze;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.unit.Density;

public interface BlurProvider {
    void prepare(CompositionLocalConsumerModifierNode scope);

    boolean draw(ProductState state, CollectionsRequest style, long packedValue, ContentDrawScope cache, Density scale);
}

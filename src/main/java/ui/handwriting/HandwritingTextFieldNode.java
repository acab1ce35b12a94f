/*
 * Modifier node for a text field that handles handwriting input. Pointer events and cancellation
 * go straight to a delegated suspending pointer input node running HandwritingPointerInput. Focus
 * changes switch handwritingEnabled. measure reports a size smaller than the measured child by the
 * handwriting padding on each side.
 */
package ui.handwriting;

import app.layoutblocks.PlaceableBlock;

import app.pointer.SuspendingPointerInputNode;
import app.pointer.PointerEvent;
import app.pointer.PointerEventPass;
import app.pointer.PointerEventDefaults;

import app.layout.Measurable;
import app.layout.GridItemMeasure;
import app.layout.MeasureScope;
import app.layout.MeasureResult;

import app.modifiernode.DelegatingNode;
import app.modifiernode.PointerInputModifierNode;
import app.modifiernode.LayoutModifierNode;

import app.focus.FocusEventNode;
import app.focus.FocusState;

import app.viewer.EmptyMap;

import app.logging2.CloseableKt;

import functions.Function0;

public final class HandwritingTextFieldNode extends DelegatingNode implements LayoutModifierNode, PointerInputModifierNode, FocusEventNode {
    public Function0 callback;
    public boolean handwritingEnabled;
    public final SuspendingPointerInputNode delegateNode;

    public HandwritingTextFieldNode(Function0 callback) {
        this.callback = callback;
        HandwritingPointerInput pointerInputNode = new HandwritingPointerInput(this, null);
        PointerEvent key = PointerEventDefaults.EMPTY;
        SuspendingPointerInputNode delegate = new SuspendingPointerInputNode(null, null, null, pointerInputNode);
        // Registering the delegate attaches it along with this node; the kept reference lets the
        // pointer callbacks forward to it.
        delegate(delegate);
        this.delegateNode = delegate;
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegateNode.onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerEvent pass, PointerEventPass bounds, long size) {
        this.delegateNode.onPointerEvent(pass, bounds, size);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Both padding values are rounded to whole pixels by the scope before any arithmetic uses
        // them.
        int verticalPadding = scope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontalPadding = scope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        int totalHorizontalPadding = horizontalPadding * 2;
        int totalVerticalPadding = verticalPadding * 2;
        GridItemMeasure placeable = measurable.measure(
                CloseableKt.offset(
                        totalHorizontalPadding,
                        constraints,
                        totalVerticalPadding));
        // The reported size is the child's size minus both paddings on each axis: a 120 by 60
        // child with horizontal padding 10 and vertical padding 5 reports 100 by 50.
        int width = placeable.width - totalHorizontalPadding;
        int height = placeable.height - totalVerticalPadding;
        PlaceableBlock layoutBlock = new PlaceableBlock(placeable, horizontalPadding, verticalPadding, 2);
        return scope.layout(width, height, EmptyMap.INSTANCE, layoutBlock);
    }

    @Override
    public final void onFocusEvent(FocusState event) {
        // Handwriting is enabled only while the field holds focus; losing focus turns it off.
        this.handwritingEnabled = event.isFocused();
    }
}

/*
 * Collects items into a list: Compose vector PathNode commands (move, line, cubic, quadratic,
 * reflective curve, close) and "name=value" strings. The kind given at construction changes only
 * the list's initial capacity and how toString prints.
 */
package app.path;

import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.QuadTo;
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo;

import java.util.ArrayList;

public final class PathBuilder {
    public final int kind;
    public final ArrayList items;

    public PathBuilder(final int kind) {
        this.kind = kind;
        // Kind 1 presizes the list to capacity 32; every other kind, known or not, uses the
        // default capacity.
        switch (kind) {
            case 1:
                this.items = new ArrayList(32);
                break;
            case 2:
                this.items = new ArrayList();
                break;
            case 3:
                this.items = new ArrayList();
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    public final void addParam(Object obj, String str) {
        // The name comes second in the arguments but first in the text: addParam(3, "x") adds
        // "x=3".
        items.add(str + "=" + obj);
    }

    public final void addClose() {
        items.add(Close.INSTANCE);
    }

    public final void addCubic(float f, float f2, float f3, float f4, float f5, float f6) {
        items.add(new CurveTo(f, f2, f3, f4, f5, f6));
    }

    public final void addQuad(float f, float f2, float f3, float f4) {
        items.add(new QuadTo(f, f2, f3, f4));
    }

    public final void addConic(float f, float f2, float f3, float f4) {
        // Adds a ReflectiveCurveTo, whose first control point is taken by reflecting the previous
        // curve's last control point rather than being passed in.
        items.add(new ReflectiveCurveTo(f, f2, f3, f4));
    }

    public final void addMoveTo(float f, float f2) {
        items.add(new MoveTo(f, f2));
    }

    public final void addLineTo(float f, float f2) {
        items.add(new LineTo(f, f2));
    }

    @Override
    public String toString() {
        // Kinds 0 and 2 print the item list; every other kind falls back to Object's
        // identity-based text.
        switch (kind) {
            case 0:
                return this.items.toString();
            case 2:
                return this.items.toString();
        }
        return super.toString();
    }

    public final ArrayList getItems() {
        // Returns the builder's own list rather than a copy, so changes made through it show up in
        // the builder.
        return items;
    }
}

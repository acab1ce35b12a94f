/*
 * A value that pairs a ShapeStyle with an optional ShapeSize, with equality, hashing and a
 * Single(...) string form built from both fields. The lazy field yields one shared default.
 */
package shape;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class SingleShape {
    // The default shape: a plain rectangle (zero-radius corners) with no size; built lazily as
    // kind 18 of providers.ComposeDefaultProvider would (ShapeType.Rectangle, null).
    public static final Lazy SHAPE_SERIALIZER = LazyKt.lazy(() -> new SingleShape(ShapeStyle.ZERO_CORNERS, null));
    public final ShapeStyle shapeStyle;
    public final ShapeSize shapeSize;

    public SingleShape(ShapeStyle shapeStyle, ShapeSize shapeSize) {
        this.shapeStyle = shapeStyle;
        this.shapeSize = shapeSize;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleShape)) {
            return false;
        }
        SingleShape singleShape = (SingleShape) other;
        // Both fields are compared by reference (==), so a match needs the same style and the same
        // size object, or null in both.
        if (this.shapeStyle != singleShape.shapeStyle) {
            return false;
        }
        return this.shapeSize == singleShape.shapeSize;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ShapeStyle shapeStyle = this.shapeStyle;
        // The hash is the style's hash times 31 plus the size's hash, with 0 for a null in either
        // place, so the default shape with no size hashes to ZERO_CORNERS's hash times 31.
        int hashCode = (shapeStyle == null ? 0 : shapeStyle.hashCode()) * 31;
        ShapeSize shapeSize = this.shapeSize;
        return hashCode + (shapeSize != null ? shapeSize.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Single(shapeStyle=" + this.shapeStyle + ", shapeSize=" + this.shapeSize + ")";
    }
}

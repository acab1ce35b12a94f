/*
 * Immutable pair of float coordinates that kotlinx.serialization reads and writes through
 * PointFSerializer, reached via Companion. Value equality and hashing follow the float bits of
 * both coordinates.
 */
package app.geometry;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PointF {

    public static final PointFCompanion Companion = new PointFCompanion();
    public final float x;

    public final float y;

    /**
     * Takes a bitmask of the fields that were decoded, where bits 0 and 1 cover the two
     * coordinates. For example, seenFields = 1 gives 1 & 3 = 1, so the missing-field exception is
     * thrown with PointFSerializer's descriptor.
     */
    public PointF(float x, float y, int seenFields) {
        // Both x and y must have been read
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, PointFSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameX;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF pointF = (PointF) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode, so equal points always hash alike.
        if (Float.compare(this.x, pointF.x) == 0) {
            sameX = true;
        } else {
            sameX = false;
        }
        if (!sameX) {
            return false;
        }
        if (Float.compare(this.y, pointF.y) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the coordinates as 31 * hash(x) + hash(y), so swapping x and y usually changes
        // the result.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "PointF(x=" + this.x + ", y=" + this.y + ")";
    }
}

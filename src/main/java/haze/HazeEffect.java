package haze;

import paint.Action;
import paint.PathShape;

import common.ushort.UnsignedLongs;

import geometry.Bounds;

/**
 * Value object. Two effects are equal only when tint, bounds and path all match.
 */
public final class HazeEffect {
    public final long tint;
    public final Bounds bounds;
    public final PathShape path;

    public HazeEffect(long tint, Bounds bounds, PathShape path) {
        this.tint = tint;
        this.bounds = bounds;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HazeEffect)) {
            return false;
        }
        HazeEffect hazeEffect = (HazeEffect) obj;
        int flags = Action.FLAGS;
        // Tint is compared with UnsignedLongs.equal. Bounds and path must be non-null, or equals
        // throws.
        return UnsignedLongs.equal(this.tint, hazeEffect.tint) && this.bounds.equals(hazeEffect.bounds) && this.path.equals(hazeEffect.path);
    }

    @Override
    public final int hashCode() {
        int flags = Action.FLAGS;
        // Hashes tint, then bounds, then path with a multiplier of 31, the same fields equals
        // compares.
        return this.path.hashCode() + ((this.bounds.hashCode() + (Long.hashCode(this.tint) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Effect(tint=" + Action.describe(this.tint) + ", bounds=" + this.bounds + ", path=" + this.path + ")";
    }
}

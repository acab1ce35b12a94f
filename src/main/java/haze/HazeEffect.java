/*
 * Immutable value pairing a packed tint color with a bounds Rect and a Path. equals and hashCode
 * both cover the tint bits, the bounds and the path, so two effects are equal only when all three
 * match, and toString formats the tint through ColorText.
 */
package haze;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;

import app.theme.ColorText;

public final class HazeEffect {
    public final long tint;
    public final Rect bounds;
    public final Path path;

    public HazeEffect(long tint, Rect bounds, Path path) {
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
        Color.Companion.getClass();
        return this.tint == hazeEffect.tint && this.bounds.equals(hazeEffect.bounds) && this.path.equals(hazeEffect.path);
    }

    @Override
    public final int hashCode() {
        Color.Companion.getClass();
        // Hashes the same three fields with multiplier 31, so effects that are equal also hash
        // equally.
        return this.path.hashCode() + ((this.bounds.hashCode() + (Long.hashCode(this.tint) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Effect(tint=" + ColorText.describeColor(this.tint) + ", bounds=" + this.bounds + ", path=" + this.path + ")";
    }
}

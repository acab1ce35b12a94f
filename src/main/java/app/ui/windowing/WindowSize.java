/*
 * Describes the device window in dp and in pixels. Equality compares the dp floats with
 * Float.compare and the pixel ints directly, while hashing folds all four fields in order through
 * HashCombiner. toString appends .dp to the dp values, or prints Dp.Unspecified when a value is
 * NaN.
 */
package app.ui.windowing;

import hashing.HashCombiner;

public final class WindowSize {
    /**
     * Each pixel dimension of DEFAULT is twice its dp dimension: 360 to 720 and 640 to 1280.
     */
    public static final WindowSize DEFAULT = new WindowSize(360.0f, 640.0f, 720, 1280);

    public final float deviceWidth;
    public final float deviceHeight;
    public final int deviceWidthPx;
    public final int deviceHeightPx;

    public WindowSize(float deviceWidth, float deviceHeight, int deviceWidthPx, int deviceHeightPx) {
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.deviceWidthPx = deviceWidthPx;
        this.deviceHeightPx = deviceHeightPx;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof WindowSize other))
            return false;

        // Float.compare treats NaN as equal to NaN, so two unspecified dp sizes still compare
        // equal.
        if (Float.compare(this.deviceWidth, other.deviceWidth) != 0)
            return false;
        if (Float.compare(this.deviceHeight, other.deviceHeight) != 0)
            return false;
        if (this.deviceWidthPx != other.deviceWidthPx)
            return false;
        if (this.deviceHeightPx != other.deviceHeightPx)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.deviceWidth);
        // The width hash seeds the result. Height and width in px are combined through
        // HashCombiner with 31, and the height in px is added last.
        result = HashCombiner.combine(this.deviceHeight, 31 * result, 31);
        result = HashCombiner.combine(this.deviceWidthPx, result, 31);
        result = Integer.hashCode(this.deviceHeightPx) + result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WindowSize(deviceWidth=");
        sb.append((Float.isNaN(this.deviceWidth) ? "Dp.Unspecified" : this.deviceWidth + ".dp"));
        sb.append(", deviceHeight=");
        sb.append((Float.isNaN(this.deviceHeight) ? "Dp.Unspecified" : this.deviceHeight + ".dp"));
        sb.append(", deviceWidthPx=");
        sb.append(this.deviceWidthPx);
        sb.append(", deviceHeightPx=");
        sb.append(this.deviceHeightPx);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable pair of a width and a height in pixels, with equality and hashing over both values.
 */
package app.device;

import app.fontsize.TextHelpers;

public final class DeviceSize {
    public final int heightPx;
    public final int widthPx;

    /**
     * The constructor takes width first, while the fields declare height first, so pass arguments
     * in width, height order.
     */
    public DeviceSize(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSize)) {
            return false;
        }
        DeviceSize otherSize = (DeviceSize) other;
        return this.widthPx == otherSize.widthPx && this.heightPx == otherSize.heightPx;
    }

    public final int hashCode() {
        // Combines the two values as 31*width + height; for example, 1080x1920 gives 31*1080+1920
        // = 35400.
        return (Integer.hashCode(this.widthPx) * 31) + Integer.hashCode(this.heightPx);
    }

    public final String toString() {
        return TextHelpers.appendValueAndSuffix(new StringBuilder("DeviceSize(widthPx=").append(this.widthPx).append(", heightPx="), this.heightPx, ")");
    }
}

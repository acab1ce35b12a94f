/*
 * Value pair of status bar and navigation bar heights in dp, with a shared DEFAULT of 24 and 16.
 * equals uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, which matches
 * Float.hashCode. toString prints NaN as Dp.Unspecified.
 */
package app.ui.windowing;

public final class WindowInsets2 {
    public static final WindowInsets2 DEFAULT = new WindowInsets2(24f, 16f);

    public final float statusBarHeight;
    public final float navigationBarHeight;

    public WindowInsets2(float statusBarHeight, float navigationBarHeight) {
        this.statusBarHeight = statusBarHeight;
        this.navigationBarHeight = navigationBarHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof WindowInsets2 other))
            return false;

        if (Float.compare(this.statusBarHeight, other.statusBarHeight) != 0)
            return false;
        if (Float.compare(this.navigationBarHeight, other.navigationBarHeight) != 0)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.statusBarHeight);
        // Example: for the DEFAULT the hash is 31 times Float.hashCode(24f) plus
        // Float.hashCode(16f).
        result = 31 * result + Float.hashCode(this.navigationBarHeight);
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads WindowInsets, not the class name.
        StringBuilder sb = new StringBuilder("WindowInsets(statusBarHeight=");
        sb.append((Float.isNaN(this.statusBarHeight) ? "Dp.Unspecified" : this.statusBarHeight + ".dp"));
        sb.append(", navigationBarHeight=");
        sb.append((Float.isNaN(this.navigationBarHeight) ? "Dp.Unspecified" : this.navigationBarHeight + ".dp"));
        sb.append(')');
        return sb.toString();
    }
}

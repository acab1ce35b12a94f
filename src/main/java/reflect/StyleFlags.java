/*
 * Immutable set of style booleans plus parent, fallback and secondary links to other StyleFlags.
 * In the constructor each set bit of the defaults mask replaces one argument with a fixed value
 * before any field is assigned, so a defaulted fallback or secondary copies the parent after the
 * parent's own default is applied.
 */
package reflect;

public final class StyleFlags {
    public static final StyleFlags DEFAULT;
    public final boolean showBackground;
    public final boolean showBorder;
    public final boolean isClipped;
    public final boolean isScrollable;
    public final boolean isHovered;
    public final StyleFlags parent;
    public final boolean isEnabled;
    public final StyleFlags fallback;
    public final StyleFlags secondary;
    public final boolean isFinal;

    static {
        int i = 0 | 0;
        // Defaults 1023 sets every bit, so showBackground, showBorder and isEnabled are true, the
        // other booleans are false and all three links are null.
        StyleFlags styleFlags = new StyleFlags(false, false, false, false, false, null, false, null, null, false, 1023);
        // 988 sets bits 4, 8, 16, 64, 128, 256 and 512 but not 1, 2 or 32, so DEFAULT keeps the
        // 1023 instance as its parent and reuses it as fallback and secondary.
        DEFAULT = new StyleFlags(false, false, false, false, false, styleFlags, false, null, null, false, 988);
    }

    // Each set bit of defaults replaces the matching argument with its default; fallback and secondary default to parent.
    public StyleFlags(boolean showBackground, boolean showBorder, boolean isClipped, boolean isScrollable, boolean isHovered, StyleFlags parent, boolean isEnabled, StyleFlags fallback, StyleFlags secondary, boolean isFinal, int defaults) {
        if ((defaults & 1) != 0) {
            showBackground = true;
        }
        if ((defaults & 2) != 0) {
            showBorder = true;
        }
        if ((defaults & 4) != 0) {
            isClipped = false;
        }
        if ((defaults & 8) != 0) {
            isScrollable = false;
        }
        if ((defaults & 16) != 0) {
            isHovered = false;
        }
        if ((defaults & 32) != 0) {
            parent = null;
        }
        int i1 = 5 ^ 1;
        boolean enabled = (defaults & 64) != 0 ? true : isEnabled;
        // Uses parent after bit 32 may have cleared it, so defaults 160 (32 plus 128) leaves
        // fallback null.
        StyleFlags fallbackFlags = (defaults & 128) != 0 ? parent : fallback;
        StyleFlags secondaryFlags = (defaults & 256) != 0 ? parent : secondary;
        boolean finalFlag = (defaults & 512) != 0 ? false : isFinal;
        this.showBackground = showBackground;
        this.showBorder = showBorder;
        this.isClipped = isClipped;
        this.isScrollable = isScrollable;
        this.isHovered = isHovered;
        this.parent = parent;
        this.isEnabled = enabled;
        this.fallback = fallbackFlags;
        this.secondary = secondaryFlags;
        this.isFinal = finalFlag;
    }
}

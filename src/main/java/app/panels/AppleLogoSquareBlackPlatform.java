/*
 * A field-less icon type: every instance equals every other, and hashCode and toString return
 * constants, so instance and any new object behave alike.
 */
package app.panels;

public final class AppleLogoSquareBlackPlatform extends action.resource.SolidShapeIcon {
    public static final AppleLogoSquareBlackPlatform instance;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppleLogoSquareBlackPlatform)) {
            int i = 4 << 0;
            return false;
        }
        return true;
    }
    public final int hashCode() {
        return -758494503;
    }
    public final String toString() {
        // The text differs from the class name in word order, so anything matching on it must use
        // it exactly as written.
        return "PlatformAppleLogoSquareBlack";
    }
    public AppleLogoSquareBlackPlatform() {
    }
    static {
        instance = new AppleLogoSquareBlackPlatform();
    }
}

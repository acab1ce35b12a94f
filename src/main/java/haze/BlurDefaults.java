/*
 * Holds a default blur radius, a float set to 20 during class initialization.
 */
package haze;

public abstract class BlurDefaults {
    public static final float DEFAULT_RADIUS;

    static {
        DEFAULT_RADIUS = 20;
    }
}

package shape;

/**
 * Corner size step of a shape, from extra small to extra large.
 */
public enum ShapeSize {
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE
}

package shape;

/**
 * Which corners of a shape are rounded (the resolver maps each to a corner set).
 */
public enum ShapeStyle {
    ALL_CORNERS,
    TOP_CORNERS,
    BOTTOM_CORNERS,
    START_CORNERS,
    END_CORNERS,
    NO_CORNERS,
    ZERO_CORNERS,
    TOP_CORNERS_SYM,
    BOTTOM_CORNERS_SYM
}

package shape;

/**
 * Marks a value that tags a shape; ShapeConstants' instances are compared by identity.
 */
public interface ShapeTag {
}

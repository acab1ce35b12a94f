package shape;

/**
 * Marks a shape variant; ShapeConstants.DEFAULT and ALTERNATE are the two instances.
 */
public interface ShapeVariant {
}

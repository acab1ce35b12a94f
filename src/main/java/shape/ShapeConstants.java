/*
 * DEFAULT and ALTERNATE are field-less markers serving as both ShapeVariant and ShapeTag, told
 * apart only by identity.
 */
package shape;

public final class ShapeConstants implements ShapeVariant, ShapeTag {
    public static final ShapeConstants DEFAULT = new ShapeConstants();
    public static final ShapeConstants ALTERNATE = new ShapeConstants();
}

/*
 * AbstractTypeKind with four shared constants, CLASS, INTERFACE, OBJECT and ENUM, all assigned in
 * the static block and all built with argument 2.
 */
package app.meta;

public final class TypeKind extends AbstractTypeKind {
    public static final TypeKind CLASS;
    public static final TypeKind INTERFACE;
    public static final TypeKind OBJECT;
    public static final TypeKind ENUM;

    public TypeKind(final int i) {
        super(i);
    }

    static {
        final int i = 5 ^ 2;
        CLASS = new TypeKind(2);
        final int j = 2 << 2;
        INTERFACE = new TypeKind(2);
        OBJECT = new TypeKind(2);
        ENUM = new TypeKind(2);
    }
}

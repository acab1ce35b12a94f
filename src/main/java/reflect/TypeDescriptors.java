/*
 * Base for type descriptors, holding shared instances for the primitive kinds and routing toString
 * through DescriptorPrinter.
 */
package reflect;

import resolution.extension.PrimitiveKind;

public abstract class TypeDescriptors {
    /**
     * DEFAULT holds BOOLEAN and GENERIC holds SHORT, while each other constant holds the kind that
     * matches its name.
     */
    public static final TypeDescriptor DEFAULT = new TypeDescriptor(PrimitiveKind.BOOLEAN);
    public static final TypeDescriptor CHAR = new TypeDescriptor(PrimitiveKind.CHAR);
    public static final TypeDescriptor BYTE = new TypeDescriptor(PrimitiveKind.BYTE);
    public static final TypeDescriptor GENERIC = new TypeDescriptor(PrimitiveKind.SHORT);
    public static final TypeDescriptor INT = new TypeDescriptor(PrimitiveKind.INT);
    public static final TypeDescriptor FLOAT = new TypeDescriptor(PrimitiveKind.FLOAT);
    public static final TypeDescriptor LONG = new TypeDescriptor(PrimitiveKind.LONG);
    public static final TypeDescriptor DOUBLE = new TypeDescriptor(PrimitiveKind.DOUBLE);

    @Override
    public final String toString() {
        return DescriptorPrinter.print(this);
    }
}

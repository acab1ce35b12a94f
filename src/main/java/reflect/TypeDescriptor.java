/*
 * Type descriptor for one primitive kind, fixed at construction, whose printing comes from its
 * base class.
 */
package reflect;

import resolution.extension.PrimitiveKind;

public final class TypeDescriptor extends TypeDescriptors {

    public final PrimitiveKind descriptor;

    public TypeDescriptor(PrimitiveKind kind) {
        super();
        this.descriptor = kind;
    }
}

/*
 * Visitor for a method's annotation data that receives enum entries, defaults, scalars and nested
 * annotations, and finishes with visitEnd.
 */
package reflect;

import naming.ClassRef;
import naming.Identifier;

import values.LiteralValue;

public interface MethodVisitor {

    void visitEnum(ClassRef descriptor, Identifier entry);

    void visitDefault(LiteralValue value);

    AnnotationVisitor visitAnnotation(ClassRef descriptor);

    void visitScalar(Object value);

    void visitEnd();
}

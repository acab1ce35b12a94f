/*
 * Visitor over annotation contents: callbacks report named constants, values and descriptor
 * entries and then the end, while visitArray and visitMethod return nested visitors.
 */
package reflect;

import naming.ClassRef;
import naming.Identifier;

import values.LiteralValue;

public interface AnnotationVisitor {

    void visitEnd();

    void visitConstant(Identifier name, LiteralValue value);

    void visitValue(Identifier name, Object value);

    void visitInner(Identifier name, ClassRef descriptor, Identifier entry);

    AnnotationVisitor visitArray(ClassRef descriptor, Identifier name);

    MethodVisitor visitMethod(Identifier name);
}

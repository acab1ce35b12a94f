/*
 * Abstract base for types that routes the general substitute and makeNullable calls to the
 * subclass's substituteArguments and withNullability. toString renders a type as bracketed
 * annotations, the name, arguments in angle brackets when there are any, and a trailing ? when it
 * is marked nullable, for example "[A] List<Int>?".
 */
package types

import rendering.DescriptorRenderer
import typeinfo.TypeInfo
import typeinfo.TypeMarker

abstract class TypeBase : BaseType(), TypeInfo, TypeMarker {
    abstract fun withNullability(nullable: Boolean): TypeBase

    abstract fun substituteArguments(substitutor: TypeSubstitutor): TypeBase

    override fun substitute(substitutor: TypeSubstitutor): TypeBase = substituteArguments(substitutor)

    override fun makeNullable(nullable: Boolean): BaseType = withNullability(nullable)

    override fun toString(): String = buildString {
        for (annotation in annotations) {
            append("[")
            append(DescriptorRenderer.COMPACT.renderAnnotation(annotation, null))
            append("] ")
        }
        append(typeName())
        if (arguments.isNotEmpty()) {
            arguments.joinTo(this, ", ", "<", ">")
        }
        if (isMarkedNullable) append("?")
    }
}

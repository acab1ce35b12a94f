/*
 * Describes a serial type by copying a builder's element names, descriptors, annotations and
 * optional flags into parallel arrays that share one index per element. The index-based accessors
 * read those arrays, and a name-to-index map gives the reverse lookup. Equality and the cached
 * hash both use the name, the type parameter descriptors and each element descriptor's name and
 * type, so descriptors that compare equal also hash equal. Properties are initialized in
 * declaration order, so arrays that depend on others must stay below them.
 */
package app.meta

import app.render4.LazyFactory
import app.serial.unsigned.GeneratedSerializerUtils
import app.serial.unsigned.SerialDescriptor
import app.ui.screen.ScreenComposables

class PluginGeneratedSerialDescriptor(
    val serialName: String,
    override val type: ScreenComposables,
    val elementsCount: Int,
    typeParameters: List<FunctionDescriptor>,
    builder: SessionStore
) : FunctionDescriptor, SerialDescriptor {
    override val annotations: List<Any?> = builder.annotations

    override val name: String get() = serialName
    override val isSuspend: Boolean get() = false

    // -3 marks a name that is not an element of this descriptor
    override fun indexOfName(name: String): Int = nameToIndex[name] ?: -3

    override val isInline: Boolean get() = false
    override val arity: Int get() = elementsCount
    override fun getNameAt(i: Int) = nameArray[i]
    /**
     * Index i is shared by nameArray, elementAnnotations, elementDescriptors and
     * elementOptionality; an index outside 0 until arity throws ArrayIndexOutOfBoundsException.
     */
    override fun getTypeArguments(i: Int) = elementAnnotations[i]
    override fun getTypeArgument(i: Int) = elementDescriptors[i]
    override fun hasFlag(i: Int) = elementOptionality[i]

    override val elementNames: Set<String> = builder.elementNames.toHashSet()

    val nameArray: Array<String> = builder.elementNames.toTypedArray()

    val elementDescriptors: Array<FunctionDescriptor> = GeneratedSerializerUtils.toDescriptorArray(builder.elementDescriptors)

    val elementAnnotations: Array<List<Any?>> = builder.elementAnnotations.toTypedArray()

    val elementOptionality: BooleanArray = builder.elementOptionality.toBooleanArray()

    /**
     * This must follow nameArray, which is still null while earlier initializers run; if a name
     * repeats, associate keeps the last index.
     */
    val nameToIndex: Map<String, Int> = nameArray.withIndex().associate { (i, n) -> n to i }

    val typeParameterDescriptors: Array<FunctionDescriptor> = GeneratedSerializerUtils.toDescriptorArray(typeParameters)

    /**
     * Computed on the first hashCode call and then reused, multiplying by 31 before each added
     * part, in the order name, type parameters, then each element's name and type.
     */
    val lazyHashCode: Lazy<Int> = LazyFactory.unsafeLazy {
        var result = name.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        for (descriptor in elementDescriptors) {
            result = 31 * result + descriptor.name.hashCode()
            result = 31 * result + descriptor.type.hashCode()
        }
        result
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PluginGeneratedSerialDescriptor -> false
        name != other.name -> false
        !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) -> false
        arity != other.arity -> false
        else -> (0 until arity).all { getTypeArgument(it).name == other.getTypeArgument(it).name && getTypeArgument(it).type == other.getTypeArgument(it).type }
    }

    override fun hashCode(): Int = lazyHashCode.value

    /**
     * With name "Point" and elements x and y whose descriptors are named "Int", this gives
     * "Point(x: Int, y: Int)".
     */
    override fun toString(): String = (0 until arity)
        .joinToString(", ", "$name(", ")") { "${getNameAt(it)}: ${getTypeArgument(it).name}" }
}

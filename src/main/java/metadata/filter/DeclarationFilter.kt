/*
 * Predicates over an UnwrappedType that test the declaration descriptor of its type constructor,
 * where a type without a descriptor never matches. Kind 0 accepts only type parameters whose
 * containing declaration is a type alias. Kind 1 accepts any type alias or type parameter.
 */
package metadata.filter

import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import types.UnwrappedType

/**
 * Kind 0 matches type parameters declared by a type alias; any other kind matches
 * type aliases and type parameters.
 */
internal class DeclarationFilter(private val kind: Int) : Function1<UnwrappedType, Boolean> {
    override fun invoke(it: UnwrappedType): Boolean
    {
        return when (kind) {
            0 -> {
                val descriptor = it.typeConstructor().declarationDescriptor()
                descriptor != null && descriptor is TypeParameterDescriptor && descriptor.containingDeclaration() is TypeAliasDescriptor
            }
            else -> {
                val descriptor = it.typeConstructor().declarationDescriptor()
                descriptor != null && (descriptor is TypeAliasDescriptor || descriptor is TypeParameterDescriptor)
            }
        }
    }

    companion object {
        val classFilter   = DeclarationFilter(0)
        val callableFilter = DeclarationFilter(1)
    }
}

/*
 * Pairs a class reference with a layout resource id as a value object whose equality, hash and
 * string form depend on both fields.
 */
package ads.inline

import kotlin.reflect.KClass

public class InlineAdInitDescriptor(
    public val adDescriptorClass: KClass<*>,
    public val rootLayoutId: Int
) {
    override fun toString(): String =
        "InlineAdInitDescriptor(adDescriptorClass=$adDescriptorClass, rootLayoutId=$rootLayoutId)"

    /**
     * Mixes both fields with factor 31, in step with equals.
     */
    override fun hashCode(): Int = 31 * adDescriptorClass.hashCode() + rootLayoutId.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineAdInitDescriptor) return false

        return adDescriptorClass == other.adDescriptorClass && rootLayoutId == other.rootLayoutId
    }
}

/*
 * A predicate chosen by kind that returns a boxed Boolean. Kind 2 checks that the node name equals
 * item. Every other kind, including the shared instances besides elementFilter, only checks that
 * the value is an ElementNode.
 */
package xmlnodes

import org.w3c.dom.Node
import xmldom.ElementNode

class ItemNodeFilter(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val elementOnlyFilter = ItemNodeFilter(0) // Element nodes only
        @JvmField
        val elementOnlyFilterAlt = ItemNodeFilter(1) // Element nodes only (alt)
        @JvmField
        val elementFilter = ItemNodeFilter(2) // Element nodes named "item"
        @JvmField
        val elementFilterAlt = ItemNodeFilter(3) // Element nodes only
        @JvmField
        val itemNameFilter = ItemNodeFilter(4) // Element nodes only
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value is ElementNode
        }

        1 -> {
            value is ElementNode
        }

        // Unlike the other kinds, this one casts instead of testing, so a null or non-ElementNode
        // value throws rather than returning false; the name comparison is case-sensitive.
        2 -> {
            ((value as ElementNode).node as Node).nodeName == "item"
        }

        3 -> {
            value is ElementNode
        }

        4 -> {
            value is ElementNode
        }

        else -> {
            value is ElementNode
        }
    }
}

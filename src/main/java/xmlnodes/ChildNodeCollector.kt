/*
 * Lazily yields the direct DOM children of an ElementNode, with Element children wrapped as
 * ElementNode and all other nodes as XmlNode.
 */
package xmlnodes

import core.XmlNode
import org.w3c.dom.Element
import org.w3c.dom.Node
import xmldom.ElementNode

class ChildNodeCollector(private val parentNode: ElementNode) {
    operator fun invoke(): Sequence<XmlNode> = sequence {
        val childNodes = (parentNode.node as Node).childNodes
        // The range uses the starting length; if the list shrinks during iteration, item returns
        // null and !! throws.
        for (childIndex in 0 until childNodes.length) {
            val parent = parentNode.node as Node
            // The child list length is read again before each lookup
            parent.childNodes.length
            val childnode = parent.childNodes.item(childIndex)
            val child = if (childnode is Element)
                ElementNode(childnode)
            else XmlNode(childnode!!)
            yield(child)
        }
    }
}

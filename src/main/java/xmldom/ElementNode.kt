package xmldom

import core.XmlNode
import org.w3c.dom.Element

/** A DOM element as `xmlnodes.ChildNodeCollector` hands out the element children. */
class ElementNode(node: Element) : XmlNode(node)

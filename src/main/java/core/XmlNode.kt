package core

import org.w3c.dom.Node

/** A DOM node as `xmlnodes.ChildNodeCollector` hands out the children that are not elements. */
open class XmlNode(val node: Node)

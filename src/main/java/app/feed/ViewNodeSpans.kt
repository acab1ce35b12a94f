package app.feed

import app.feed.render.ViewNode

/**
 * True when the node's spec asks for the grid's maximum item span (useMaxItemSpan), so in a
 * staggered grid the item takes a full line and is padded on both sides; a node with no feed
 * spec, or with the flag unset, stays in one lane.
 */
fun hasHalfSpan(node: ViewNode): Boolean = (node.viewSpec as? FeedViewViewSpec)?.useMaxItemSpan == true

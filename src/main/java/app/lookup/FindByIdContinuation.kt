/*
 * Scans a list for the first Node2 whose id equals the held RemixId, returning null if none
 * matches.
 */
package app.lookup

import app.content.id.RemixId
import app.model.Node2

class FindByIdContinuation(
    private val remixId: RemixId,
) {

    fun invokeSuspend(nodes: List<*>): Any? {
        nodes.forEach { item ->
            val node = item as Node2
            if (node.id == remixId) {
                return node
            }
        }
        return null
    }
}

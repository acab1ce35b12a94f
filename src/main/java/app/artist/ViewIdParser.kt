/*
 * Maps a view id string back to a content id by its suffix or marker.
 */
package app.artist

import app.content.id.CollectionId
import app.content.id.Id
import app.content.id.RemixId
import app.feed.render.ViewId

class ViewIdParser {
        fun parseViewId(viewId: ViewId): Id? {
                val idValue = viewId.id
                // Branch order matters. "x-cp-wp" ends with "-wp" and gives RemixId("x-cp").
                // "abc-cp7" is cut at its first "-cp" and gives CollectionId("abc"). The other
                // suffixes give a RemixId, and anything unmatched gives null.
                return when {
                        idValue.endsWith("-wp") -> RemixId(idValue.removeSuffix("-wp"))
                        idValue.contains("-cp") -> {
                                val index = idValue.indexOf("-cp")
                                val substring = idValue.substring(0, index)
                                CollectionId(substring)
                        }

                        idValue.endsWith("-pc") -> RemixId(idValue.removeSuffix("-pc"))
                        idValue.endsWith("-exh") -> RemixId(idValue.removeSuffix("-exh"))
                        else -> null
                }
        }
}

/*
 * Catalog entry pairing a content id with the link slugs that resolve to it.
 */
package app.deeplink

import app.content.id.Id

data class DeepLinkMapping(
    val id: Id,
    val slugs: List<*>?
)

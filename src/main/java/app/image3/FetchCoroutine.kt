/*
 * Asks the request's size resolver for the target size and suspends until the resolver returns it.
 */
package app.image3

import geometry.Size
import imagerequest.ImageRequest

internal suspend fun fetchCoroutine(request: ImageRequest): Size {
    val resolver = request.sizeResolver
    return resolver.size()
}

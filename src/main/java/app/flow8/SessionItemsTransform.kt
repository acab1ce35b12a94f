package app.flow8

/**
 * Maps the combined [session items, premium status] to the session's items; the premium status
 * only makes the list re-emit when it changes.
 */
class SessionItemsTransform(val repository: ArtistRepository) : suspend (List<Any?>) -> List<Any?> {
    override suspend fun invoke(values: List<Any?>): List<Any?> =
        (values[0] as? List<*>)?.toList() ?: emptyList()
}

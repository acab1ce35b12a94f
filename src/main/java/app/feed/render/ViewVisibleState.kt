/*
 * Pairs an index with an optional ViewId, compared by value on both fields.
 */
package app.feed.render

class ViewVisibleState(
    val visibleIndex: Int,
    val viewId: ViewId?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewVisibleState) return false

        if (visibleIndex != other.visibleIndex) return false
        if (viewId != other.viewId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visibleIndex
        // Uses the id string's hash, the same value ViewId.hashCode gives; a null viewId adds 0,
        // so index 2 without an id hashes to 62.
        result = 31 * result + (viewId?.id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewVisibleState(visibleIndex=$visibleIndex, viewId=$viewId)"
    }

}

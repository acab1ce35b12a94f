/*
 * Non-empty string identifier compared by value on id; construction throws
 * IllegalArgumentException when id is empty.
 */
package app.feed.render

class ViewId(val id: String) {
    init {
        // Rejects "" at creation, so no instance ever holds an empty id.
        require(id.isNotEmpty()) { "id must not be empty" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ViewId(id=$id)"
    }
}

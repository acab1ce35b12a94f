/*
 * Wraps an ad unit id string as a value object compared and hashed by that string alone.
 */
package ads.inline

public class InlineAdUnitId(public val id: String) {

    init {
        // An empty id throws IllegalArgumentException.
        require(id.isNotEmpty())
    }

    override fun toString(): String = "InlineAdUnitId(id=$id)"

    override fun hashCode(): Int = id.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineAdUnitId) return false

        return id == other.id
    }
}

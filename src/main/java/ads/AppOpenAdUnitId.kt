/*
 * Wraps a non-empty ad unit id string in a value type whose equality, hash and text form all come
 * only from that id.
 */
package ads

class AppOpenAdUnitId(@JvmField val id: String) {
    init {
        require(id.isNotEmpty())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppOpenAdUnitId) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "AppOpenAdUnitId(id=$id)"
}

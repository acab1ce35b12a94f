package settings

/**
 * The full-screen ad unit id of an ad session (the first of the three unit ids a
 * `app.providers.ServiceProvider` holds, beside the app-open and inline ones); like them it is
 * built from a non-empty id.
 */
class Settings(@JvmField val id: String) {
    init {
        require(id.isNotEmpty())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Settings) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Settings(id=$id)"
}

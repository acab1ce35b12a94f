package permission

/**
 * The permission has permanently been denied.
 *
 * @param [permission] returns the permission in the denied state.
 */
class Permanently(val permission: String) : PermissionState() {
    /**
     * Two instances are equal only when both are Permanently and hold the same permission string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Permanently) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Hashes only the permission, matching equals, so equal states land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return permission.hashCode()
    }

    override fun toString(): String {
        return "Permanently(permission=$permission)"
    }
}

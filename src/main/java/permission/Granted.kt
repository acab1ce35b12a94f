package permission

/**
 * The permission has been granted.
 *
 * @param [permission] returns the permission in the granted state.
 */
class Granted(val permission: String) : PermissionResult() {
    /**
     * Equal only to another Granted with the same permission string; identity short-circuits
     * first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Granted) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Uses the permission's hash so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return permission.hashCode()
    }

    override fun toString(): String {
        return "Granted(permission=$permission)"
    }
}

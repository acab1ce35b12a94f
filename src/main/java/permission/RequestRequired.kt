package permission

/**
 * The permission has not yet been requested and hence not granted.
 *
 * @param [permission] returns the permission in the unrequested state.
 */
class RequestRequired(val permission: String) : PermissionResult() {
    /**
     * Equal only to another RequestRequired holding the same permission, never to a Granted for
     * it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestRequired) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Hashes the permission alone, in step with equals.
     */
    override fun hashCode(): Int {
        return permission.hashCode()
    }

    override fun toString(): String {
        return "RequestRequired(permission=$permission)"
    }
}

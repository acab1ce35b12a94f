package permission

/**
 * The permission has been denied and a rationale should be shown.
 *
 * @param [permission] returns the permission in the denied state.
 */
class ShouldShowRationale(val permission: String) : PermissionState() {
    /**
     * Equality needs the same class and the same permission, so a ShouldShowRationale never equals
     * a Permanently for the same permission.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShouldShowRationale) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Derived from the permission alone, consistent with equals.
     */
    override fun hashCode(): Int {
        return permission.hashCode()
    }

    override fun toString(): String {
        return "ShouldShowRationale(permission=$permission)"
    }
}

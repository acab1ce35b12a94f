package permission

/** The outcome of checking one runtime permission: [Granted], [RequestRequired] or a denied [PermissionState]. */
sealed class PermissionResult

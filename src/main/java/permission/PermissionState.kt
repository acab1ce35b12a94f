package permission

/** A denied permission: [ShouldShowRationale] while it may still be asked for, else [Permanently]. */
sealed class PermissionState : PermissionResult()

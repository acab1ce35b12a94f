package app.ui.util

/**
 * A runtime permission the app asks for, as one feature needs it (`app.permission`'s
 * `StoragePermission`, `NotificationPermission`); `PermissionUtils.PERMISSION_MAP` gives the
 * Android permission names behind each.
 */
interface PermissionType

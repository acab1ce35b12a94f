package app.permission

import android.util.Log

/** Rereads both permissions' statuses into their flows (grants may change outside the app). */
internal fun AndroidPermissionManager.syncPermissions() {
    permissionStateFlow.value = getPermissionStatus(LegacyPermission)
    secondaryStateFlow.value = getPermissionStatus(ScopedPermission)
}

/** The permission manager's debug log: the message is built only when debug logging is on. */
internal object FLog {
    fun d(message: () -> String) {
        val tag = AndroidPermissionManager.TAG.tag
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
    }
}

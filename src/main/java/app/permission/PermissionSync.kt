package app.permission

import android.util.Log

/** Rereads both permissions' statuses into their flows (grants may change outside the app). */
internal fun AndroidPermissionManager.syncPermissions() {
    permissionStateFlow.value = getPermissionStatus(LegacyPermission)
    secondaryStateFlow.value = getPermissionStatus(ScopedPermission)
}

/** The manager's first reading of both statuses, launched when it is created. */
internal suspend fun observePermissionChanges(manager: AndroidPermissionManager) {
    manager.syncPermissions()
}

/** The permission manager's debug log: the message is built only when debug logging is on. */
internal object FLog {
    private const val TAG = "SystemPermissionManagerAndroid"

    fun d(message: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message())
    }
}

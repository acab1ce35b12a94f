/*
 * Each time the request's result flow emits, reads the permission's status again and stores it in
 * its flow.
 */
package app.permission

import app.belnolin.PermissionRequest
import app.belnolin.resultFlow

internal suspend fun collectPermissionResultSuspend(
    request: PermissionRequest,
    manager: AndroidPermissionManager,
    permission: Permission
) {
    request.resultFlow().collect {
        manager.getStateFlow(permission).value = manager.getPermissionStatus(permission)
    }

}

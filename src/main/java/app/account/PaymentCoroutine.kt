/*
 * Suspends until the permission manager's secondary state flow emits, then opens notification
 * settings only when that first value is PermissionDenied.
 */
package app.account

import app.permission.AndroidPermissionManager
import app.permission.PermissionDenied
import kotlinx.coroutines.flow.first

suspend fun AccountViewModel.paymentCoroutine() {
    val status = (stateHolder as AndroidPermissionManager).secondaryStateFlow.first()
    if (status is PermissionDenied) {
        openNotificationSettings()
    }
}

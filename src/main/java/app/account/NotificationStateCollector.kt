/*
 * Applies a requested notification-setting value. Turning the setting off writes at once. Turning
 * it on first checks the current permission: when granted, the value is written; when unknown, the
 * permission is requested; when denied, the system settings are opened and the view model's
 * collector writes later.
 */
package app.account

import kotlinx.coroutines.flow.first
import app.permission.AndroidPermissionManager
import app.permission.NotificationPermission
import app.permission.PermissionStatus

class NotificationStateCollector(
    private val viewModel: AccountViewModel,
    private val forceRefresh: Boolean,
) {

    suspend fun collect() {
        if (forceRefresh) {
            when ((viewModel.stateHolder as AndroidPermissionManager).secondaryStateFlow.first()) {
                app.permission.PermissionGranted -> {
                    viewModel.syncSettings(forceRefresh)
                }

                // Requests the permission; a grant writes the value, while a refusal falls back to
                // the system settings.
                app.permission.PermissionUnknown.INSTANCE -> {
                    (viewModel.stateHolder as AndroidPermissionManager).requestPermission(
                        permission = NotificationPermission,
                        onGranted = { viewModel.syncSettings(forceRefresh) },
                        onDenied = {
                            viewModel.openNotificationSettings()
                        },
                    )
                }

                app.permission.PermissionDenied -> {
                    viewModel.openNotificationSettings()
                }

                else -> {
                    // No-op
                }
            }
        } else {
            // Turning the setting off needs no permission check.
            viewModel.syncSettings(forceRefresh)
        }
    }
}

/*
 * Deletes the signed-in account while a progress notification is shown. The notification is reset
 * on both outcomes. A failure is logged and then shown either as the network error screen or as an
 * OK alert carrying the error message. Success hands control to appStateManager.onShow.
 */
package app.account

import account.UserProfileSyncer as AccountManagerImpl
import account.NetworkConnectionError
import app.reward.error.Network as NetworkErrorScreen
import platform.ActivityHelper
import progress.createNotification
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome
import util.buildOkDialog

class DeleteAccountJob(private val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.dialogController.update(
            viewModel.viewBuilder.createNotification(
                viewModel.strings.getString("deletingYourAccount"),
            ),
        )

        val outcome = (viewModel.userAccountManager as AccountManagerImpl).deleteAccount()

        when (outcome) {
            is ErrorOutcome -> {
                // Reset first, so that the progress notification does not stay up behind the error
                // screen or alert.
                viewModel.dialogController.reset()

                ActivityHelper.logger.logException(outcome.error)

                // Only NetworkConnectionError leads to the dedicated screen; every other error
                // goes to the alert.
                if (outcome.error is NetworkConnectionError) {
                    viewModel.appStateManager.showError(NetworkErrorScreen())
                } else {
                    viewModel.navigator.showAlert(
                        viewModel.strings.getString("deleteAccountErrorDialogTitle")
                            .buildOkDialog(outcome.error.message),
                    )
                }
            }
            is SuccessOutcome -> {
                viewModel.dialogController.reset()
                viewModel.appStateManager.onShow()
            }
        }
    }
}

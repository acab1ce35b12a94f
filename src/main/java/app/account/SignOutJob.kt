/*
 * Signs the user out behind a progress notification, then resets it and calls
 * appStateManager.onShow.
 */
package app.account

import account.UserProfileSyncer as AccountManagerImpl
import progress.createNotification

class SignOutJob(private val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.dialogController.update(
            viewModel.viewBuilder.createNotification(viewModel.strings.getString("signingYouOut")),
        )

        (viewModel.userAccountManager as AccountManagerImpl).signOut()

        viewModel.dialogController.reset()
        viewModel.appStateManager.onShow()
    }
}

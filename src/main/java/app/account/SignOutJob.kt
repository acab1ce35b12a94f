package app.account

import auth.AccountManagerImpl
import progress.createNotification

class SignOutJob(private val viewModel: AccountViewModel) {
    /**
     * The progress notification is dismissed only after signOut returns. No outcome is checked, so
     * the state is always refreshed afterward.
     */
    suspend fun run() {
        viewModel.dialogController.show(
            viewModel.viewBuilder.createNotification(viewModel.strings.getString("signingYouOut")),
        )

        (viewModel.userAccountManager as AccountManagerImpl).signOut()

        viewModel.dialogController.dismiss()
        viewModel.appStateManager.onShow()
    }
}

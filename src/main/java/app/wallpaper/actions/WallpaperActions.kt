package app.wallpaper.actions

import account.AccountManager
import account.current
import app.content.id.RemixId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Builds the actions state of a remix for the account signed in now. */
class WallpaperActions(private val accountManager: AccountManager) {
    fun actions(remixId: RemixId, navigateToBottomSheet: (Any?) -> Unit): Flow<WallpaperActionsState> =
        flowOf(WallpaperActionsState(remixId, accountManager.current(), navigateToBottomSheet))
}

package app.wallpaper.actions

import app.content.id.RemixId

/**
 * The actions the showcase offers for a remix: the remix, the account they act for (null while
 * signed out) and the callback that opens a sheet, null until the actions are built.
 */
data class WallpaperActionsState(
    val remixId: RemixId,
    val account: Any?,
    val navigateToBottomSheet: ((Any?) -> Unit)? = null,
)

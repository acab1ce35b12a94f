package app.ui.state

import android.content.Context
import android.view.Display
import app.artist.ScreenRegistry
import app.reward.error.AppState
import app.content.id.RemixId
import action.system.photo.SystemPhotoId
import showcase.OnCurrentClick
import display.RefreshRateProvider
import app.adapt.FlowAdapter
import app.lookup.ProfileSyncManager
import app.lookup.SwitchingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * A lazy value chosen by [kind] from the two objects its creator hands in. Kind 1 (from
 * `ProfileSyncManager`) is the settings tree's state in the scope [second]: the tree JSON [first]
 * last stored in its sync engine, once one is stored and not blank, decoded; null before. Kind 12 (from
 * `RefreshRateProvider`) is the context of the default display: [first] is the context, [second]
 * the provider whose default display it is. Kinds 13, 14 and 16 (from `app.artist.ScreenRegistry`) are
 * clicks on [first], the registry: 13 shows the error screen [second], 14 the alert [second], 16 the
 * message [second]. Kind 27 (from `app.wallpaper3.WallpaperStateFactory2`) is the current-wallpaper
 * button's click: [first], the handler, gets [second], the wallpaper's id. Kind 26 (from
 * `app.wallpaper3.SetWallpaperLambda`) is the open-in-photos button's click: [first] opens [second], the photo's id.
 */
class DispatchingLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> FlowAdapter(SwitchingFlow((first as ProfileSyncManager).preferences.state.filterNotNull(), 0), 3)
            .stateIn(second as CoroutineScope, SharingStarted.Eagerly, null)
        12 -> (first as Context).createDisplayContext((second as RefreshRateProvider).defaultDisplay.value as Display)
        13 -> (first as ScreenRegistry).paywallLauncher.showError(second as AppState)
        14 -> (first as ScreenRegistry).toaster.showAlert(second as AlertViewState)
        16 -> (first as ScreenRegistry).toaster.show(second as String)
        26 -> (first as (SystemPhotoId) -> Any?)(second as SystemPhotoId)
        27 -> (first as OnCurrentClick)(second as RemixId)
        else -> error("DispatchingLambda kind $kind is not written: no built caller uses it")
    }
}

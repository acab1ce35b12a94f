package app.showcase2

import app.artist.RemixInfo
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.feed.render.ViewId
import app.feed.render.ViewState
import image.ImageViewState

/** The showcase before its first combined state. */
object ShowcaseInitialState

/**
 * The remix's reward-ad standing: the ads a wallpaper takes to unlock and those still to be watched
 * for this one (the dashboard's count and the queue's), whether its licence has loaded, and the
 * dashboard's reward-ad unlock flag.
 */
data class ShowcaseUnlockState(
    val adsRequired: Int,
    val adsLeft: Int,
    val licenseLoaded: Boolean,
    val rewardAdUnlock: Boolean,
)

/** The detail sheet's content: the reward-ad standing and the licence of the current remix. */
data class ShowcaseDetailState(
    val library: ShowcaseUnlockState?,
    val license: Any?,
)

/**
 * The showcase's state: its remixes, each page's image (the remix's preview, by remix id), the
 * selection and what the screen shows around them.
 */
data class ShowcaseState(
    val appState: Any?,
    val remixes: Map<RemixId, RemixInfo>,
    val license: Any?,
    val selectedIndex: Int,
    val settings: Any?,
    val library: ShowcaseUnlockState?,
    val transientState: Any?,
    val userId: String?,
    val images: Map<RemixId, ImageViewState>,
) : ViewState {
    /** None: the showcase is a screen's state, with no view id of its own (as the wallpaper states). */
    override fun viewId(): ViewId? = null

    /** The selected remix, null while none is selected. */
    val selected: WallpaperRemixParallax?
        get() = remixes.values.elementAtOrNull(selectedIndex)?.wallpaper
}

/*
 * Pairs a wallpaper detail view spec with an optional list of detail items, and provides an EMPTY
 * starting value.
 */
package app.showcase2

import app.feed.render.ViewId
import app.feed.render.ViewState

internal data class WallpaperDetailViewState(
    val viewSpec: WallpaperDetailViewSpec,
    val detailItems: ArrayList<WallpaperDetailItem>?
) : ViewState {
    companion object {
        /**
         * Uses the default spec and null items, so there is no list at all rather than an empty
         * one.
         */
        val EMPTY = WallpaperDetailViewState(
            viewSpec = WallpaperDetailViewSpec.DEFAULT,
            detailItems = null
        )
    }

    /**
     * Always null, so this state has no view id.
     */
    override fun viewId(): ViewId? {
        return null
    }
}

/*
 * Describes a profile picture: its image state, whether a border is drawn, an optional indicator
 * and an optional tap action. Each secondary constructor ends in the primary one. They build the
 * image state from an icon with a badge, from an existing image view state without a badge, or
 * from an icon plus an image spec.
 */
package app.profile

import app.badge.Badge
import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.image.IconRes
import image.ImageViewSpec
import image.ImageViewState
import app.ui.compose.ImageState

data class ProfileImageViewState(
    val image: ImageState,
    val showBorder: Boolean,
    val indicator: ProfileImageIndicatorViewState?,
    val eventHandler: Action?,
) : ViewState {
    override fun viewId(): ViewId? = null

    companion object {
        /**
         * The empty image, with no border, indicator or tap action.
         */
        @JvmField
        val DEFAULT = ProfileImageViewState(
            ImageState(
                image = ImageViewState.EMPTY,
            ),
            showBorder = false,
            null,
            null
        )
    }
    /**
     * The screen composer's form: [image] drawn as the empty image is, its [badge] carried with it
     * in the image state, no border.
     */
    constructor(
        image: IconRes,
        badge: Badge?,
        indicator: ProfileImageIndicatorViewState?,
        eventHandler: Action?,) : this(
        ImageState(
            ImageViewState.EMPTY.copy(image = image), badge
        ), false, indicator, eventHandler
    )

    /**
     * Wraps an existing image view state with no badge.
     */
    constructor(
        image: ImageViewState,
        showBorder: Boolean,
        indicator: ProfileImageIndicatorViewState?,
        eventHandler: Action?,) : this(
        ImageState(
            image, null
        ), showBorder, indicator, eventHandler
    )

    /**
     * Builds the image view state from the icon and spec, leaves its other two fields null, and
     * draws no border.
     */
    constructor(
        image: IconRes,
        spec: ImageViewSpec,
        indicator: ProfileImageIndicatorViewState? = null,
        eventHandler: Action? = null
    ) : this(
        ImageViewState(
            image,
            spec, null, null,
        ),
        showBorder = false,
        indicator = indicator,
        eventHandler = eventHandler,
    )
}

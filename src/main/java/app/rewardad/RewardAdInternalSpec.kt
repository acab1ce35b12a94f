/*
 * Describes a reward ad: its id, image, post-playback icon, call-to-action link and text, and the
 * least watch time a viewer must reach.
 */
package app.rewardad

import app.image.IconRes
import app.image.ImageSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * callToAction defaults to "Learn more", but it comes before a required parameter, so callers who
 * keep the default must pass minimumWatchDuration by name.
 */
data class RewardAdInternalSpec(
    val id: RewardAdInternalId,
    val mediaImageModel: ImageSource,
    val postPlaybackMedia: IconRes,
    val callToActionUrl: String,
    val callToAction: String = "Learn more",
    val minimumWatchDuration: Duration,
) {
    /** The spec with the default call to action, its least watch time given in milliseconds. */
    constructor(
        id: RewardAdInternalId,
        mediaImageModel: ImageSource,
        postPlaybackMedia: IconRes,
        callToActionUrl: String,
        minimumWatchDurationMillis: Long,
    ) : this(id, mediaImageModel, postPlaybackMedia, callToActionUrl, minimumWatchDuration = minimumWatchDurationMillis.milliseconds)
}

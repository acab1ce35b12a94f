package app.rewardad

import app.image.IconRes
import app.image.ImageSource
import kotlin.time.Duration

/**
 * Describes one reward ad; callToAction defaults to "Learn more" when it is not given.
 */
data class RewardAdInternalSpec(
    val id: RewardAdInternalId,
    val mediaImageModel: ImageSource,
    val postPlaybackMedia: IconRes,
    val callToActionUrl: String,
    val callToAction: String = "Learn more",
    val minimumWatchDuration: Duration,
)

package ads.inline

import icons.AdIcon

/**
 * The content of a loaded native ad (texts, icon, images) read when the ad is bound to its view;
 * an empty state has every field null and both flags false.
 */
data class AdContentState(
    val headline: String?,
    val callToAction: String?,
    val images: ArrayList<*>?,
    val body: String?,
    val icon: AdIcon?,
    val starRating: Double?,
    val store: String?,
    val price: String?,
    val advertiser: String?,
    val hasVideoContent: Boolean,
    val hasMediaContent: Boolean,
)

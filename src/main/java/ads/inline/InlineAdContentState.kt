package ads.inline

import icons.AdIcon
import java.util.ArrayList

internal data class InlineAdContentState(
    val headline: String?,
    val callToAction: String?,
    // Always null; still part of the generated string, equality and hash.
    val callToActionIcon: Any? = null,
    val images: ArrayList<*>?,
    val body: String?,
    val icon: AdIcon?,
    val starRating: Double?,
    val store: String?,
    val price: String?,
    val advertiser: String?,
    val mediaContent: Any?,
    val hasVideoContent: Boolean,
)

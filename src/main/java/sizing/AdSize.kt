package sizing

import android.view.ViewGroup

/**
 * The size an inline ad slot takes in its container, as layout-param values (a pixel size,
 * MATCH_PARENT or WRAP_CONTENT).
 */
class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The container's full width and the ad's own height, as InlineAdHandle.showAd lays containers out. */
        @JvmField
        val DEFAULT = AdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

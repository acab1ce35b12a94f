package config

import ads.inline.AdViewRecycler
import ads.inline.InlineAdInitDescriptor
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * How one inline ad slot is loaded and shown: the descriptor that picks the native or custom
 * renderer and the root layout ([initDescriptor]), the ad format asked of the ads SDK, the [host]
 * that renders ads into containers (a container used by another host is reset and its view
 * recycled first), the placeholder's click listeners, and the config an InlineAdHandle falls back
 * on when loading fails.
 */
class AdConfig(
    val initDescriptor: InlineAdInitDescriptor,
    val format: Any,
    val host: AdViewRecycler,
    val clickListener: View.OnClickListener? = null,
    val callToActionClickListener: View.OnClickListener? = null,
    val fallback: AdConfig? = null,
) {
    /** A fresh ad view from the root layout, not yet attached to any parent. */
    fun inflateView(context: Context): ViewGroup =
        LayoutInflater.from(context).inflate(initDescriptor.rootLayoutId, null, false) as ViewGroup
}

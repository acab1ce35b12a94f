/*
 * Holds a snapshot of a loaded native ad's texts, star rating, icon and images, copied once at
 * construction from an AdContentState, and compares, hashes and prints it by those values. The
 * AdData interface declares the fields a reader uses, and this implementation never supplies media
 * content.
 */
package ads.inline

import icons.AdIcon
import app.feed.render.ViewId

public class NativeAdData internal constructor(
    contentState: AdContentState
) : AdData {
    /**
     * Each property is read once from contentState when the object is built, so later changes to
     * that state do not show up here.
     */
    override val starRating: Double? = contentState.starRating

    override val advertiser: String? = contentState.advertiser

    override val body: String? = contentState.body

    override val icon: AdIcon? = contentState.icon

    public override val images: ArrayList<*>? = contentState.images

    override val callToAction: String? = contentState.callToAction

    public override val headline: String? = contentState.headline

    public override val price: String? = contentState.price

    override val store: String? = contentState.store

    /**
     * Always null, so media content never tells two instances apart.
     */
    override fun getMediaContent(): ViewId? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdData) return false

        if (starRating != other.starRating) return false
        if (advertiser != other.advertiser) return false
        if (body != other.body) return false
        if (icon != other.icon) return false
        // Images are compared with list equality, so the order of the elements matters.
        if (images != other.images) return false
        if (callToAction != other.callToAction) return false
        if (getMediaContent() != other.getMediaContent()) return false
        if (headline != other.headline) return false
        if (price != other.price) return false
        if (store != other.store) return false
        return true
    }
    override fun hashCode(): Int {
        // Nullable fields hash through Kotlin's null-safe hashCode, which gives 0 for null, so an
        // instance with every field null hashes to 0.
        var result = 0
        result = 31 * result + starRating.hashCode()
        result = 31 * result + advertiser.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + callToAction.hashCode()
        result = 31 * result + getMediaContent().hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + store.hashCode()
        return result
    }

    override fun toString(): String {
        // The media content value is labelled callToActionIcon in this text.
        return """Data(starRating=$starRating, advertiser=$advertiser, body=$body, icon=$icon, images=$images, callToAction=$callToAction, callToActionIcon=${getMediaContent()}, headline=$headline, price=$price, store=$store)"""
    }
}

/** The texts and images of a loaded native ad, as shown in an inline ad slot (NativeAdData). */
interface AdData {
    val starRating: Double?
    val advertiser: String?
    val body: String?
    val icon: AdIcon?
    val images: ArrayList<*>?
    val callToAction: String?
    val headline: String?
    val price: String?
    val store: String?

    /** The view that shows the ad's video or main image, if the ad has one. */
    fun getMediaContent(): ViewId?
}

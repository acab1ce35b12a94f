package app.model

/** Weight of a link whose source gives no confidence of its own. */
const val DEFAULT_LINK_CONFIDENCE = 0.5f

/**
 * Ties a search target ([from], such as an artist, folder or remix id) to one text it can be found
 * by ([to]), weighted by [confidence].
 */
class Link(
    @JvmField val from: Any,
    @JvmField val to: String,
    @JvmField val confidence: Float = DEFAULT_LINK_CONFIDENCE,
) {
    override fun equals(other: Any?): Boolean =
        other is Link && from == other.from && to == other.to && confidence == other.confidence

    override fun hashCode(): Int = (from.hashCode() * 31 + to.hashCode()) * 31 + confidence.hashCode()

    override fun toString(): String = "Link(from=$from, to=$to, confidence=$confidence)"
}

/** Links that belong together; [ValueProvider] computes the first target, all texts and the total confidence. */
class LinkGroup(@JvmField val links: List<Link>)

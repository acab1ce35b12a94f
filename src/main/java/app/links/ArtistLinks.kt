package app.links

/** An artist's external links; each is null when the artist has none there. */
data class ArtistLinks(
    val website: String?,
    val instagram: String?,
    val twitter: String?,
    val facebook: String?,
    val youtube: String?,
    val tiktok: String?,
)

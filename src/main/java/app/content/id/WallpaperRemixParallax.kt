/*
 * Describes one remix item, with its RemixId, labels, artist and category ids, flags, preview
 * images and download media, and serves it through the Java WallpaperItem interface. It is not a
 * data class: equality, hashing and the text form are written by hand below.
 */
package app.content.id

class WallpaperRemixParallax(
    @get:JvmName("remixId") val id: RemixId,
    val label: String,
    val collectionLabel: String,
    @get:JvmName("artistId") val artistId: ArtistId,
    val categoryId: CategoryId,
    val isSingle: Boolean,
    val isDark: Boolean,
    val topColorShade: TopColorShade?,
    val previewImages: WallpaperRemixPreviewImages,
    val downloadMedia: WallpaperDownloadMedia,
    val slugs: List<String>,
    val isAiEnhanced: Boolean,
    val isFree: Boolean
) : WallpaperItem {

    /**
     * Items are equal when both id and downloadMedia match; label, flags and every other field are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is WallpaperRemixParallax) return false
        return this.id == other.id &&
            (this.downloadMedia == other.downloadMedia)
    }
    /**
     * Hashes only id.name, so items that differ only in downloadMedia share a hash yet stay
     * unequal.
     */
    override fun hashCode() = id.name.hashCode()

    override fun toString(): String {
        return "WallpaperRemixParallax(id=$id, label=$label, collectionLabel=$collectionLabel, artistId=$artistId, portraitHorizontalAlignment=0.5, portraitVerticalAlignment=0.5, categoryId=$categoryId, isSingle=$isSingle, isDark=$isDark, topColorShade=$topColorShade, previewImages=$previewImages, downloadMedia=$downloadMedia, slugs=$slugs, isAiEnhanced=$isAiEnhanced, isFree=$isFree)"
    }

    /**
     * This property is computed on every read from isSingle and is not stored.
     */
    val isNotSingle: Boolean
        get() = !isSingle

    // WallpaperItem is a Java interface: Kotlin properties can't override its getters, so the
    // getters above carry other JVM names and these answer the interface.
    override fun getId(): Id = id
    override fun getArtistId(): ArtistId = artistId
}

package app.content.id

/**
 * Equality goes through WallpaperCategory, which compares ids only, and then the remixes list.
 */
data class WallpaperCategoryWithRemixes(
    val category: WallpaperCategory,
    val remixes: ArrayList<WallpaperRemix>,
)

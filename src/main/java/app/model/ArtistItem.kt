package app.model

/**
 * A search filter item for one category, shown under its localized [name] (AppRepository builds
 * one per style category; ScreenComposer labels the filter with [name]).
 */
data class ArtistItem(
    val category: Category,
    val name: String,
)

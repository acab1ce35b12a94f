/*
 * Bundles six untyped lists for a search query: wallpaper items, artists and folders, each beside
 * its own metadata list.
 */
package app.flow2

data class SearchQueryData(
    val allWallpaperItems: List<Any?>,
    val allSearchRemixMetadata: List<Any?>,
    val allArtists: List<Any?>,
    val allSearchArtistMetadata: List<Any?>,
    val allFolders: List<Any?>,
    val allSearchFolderMetadata: List<Any?>,
) {
    /**
     * Prints every list in declaration order, each under its property name.
     */
    override fun toString(): String = "SearchQueryData(" +
            "allWallpaperItems=$allWallpaperItems, " +
            "allSearchRemixMetadata=$allSearchRemixMetadata, " +
            "allArtists=$allArtists, " +
            "allSearchArtistMetadata=$allSearchArtistMetadata, " +
            "allFolders=$allFolders, " +
            "allSearchFolderMetadata=$allSearchFolderMetadata)"
}

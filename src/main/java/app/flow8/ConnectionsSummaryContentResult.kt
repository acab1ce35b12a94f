/*
 * Carries three nullable counts for favorites, artists and wallpapers.
 */
package app.flow8

data class ConnectionsSummaryContentResult(
    val favoritesCount: Int?,
    val artistsCount: Int?,
    val wallpapersCount: Int?
) {
    companion object {
        /**
         * In EMPTY every count is null, not zero.
         */
        val EMPTY = ConnectionsSummaryContentResult(null, null, null)
    }
}

/*
 * A highlight entry that shows an artist under a label, with light status-bar icons by default.
 */
package app.highlights

import app.artist3.Artist

data class ArtistHighlight(
    val artist: Artist,
    val label: String,
    override val useDarkStatusBarIcons: Boolean = false,
) : HighlightItem

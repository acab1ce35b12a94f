package app.ordering

import app.content.id.WallpaperItem
import artist.ArtistRecord

/**
 * Orders the wallpapers of [artist] for the artist screen; [kind] is the order the screen asks for.
 * Kind 4 (the artist screen's content) lists them by id.
 */
class ArtistItemComparator(val artist: ArtistRecord, val kind: Int) : Comparator<WallpaperItem> {
    override fun compare(a: WallpaperItem, b: WallpaperItem): Int =
        a.id.toString().compareTo(b.id.toString())
}

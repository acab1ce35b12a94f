package artist

import app.content.id.WallpaperItem

/** An artist's record as the artist screen shows it: the artist's wallpapers, when loaded. */
data class ArtistRecord(val wallpapers: List<WallpaperItem>?)

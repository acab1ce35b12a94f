package app.artworkview

import app.showcase2.WallpaperViewSpec

/**
 * The artwork view settings handed to `app.flow8.ArtistScreenController`: the spec its remix
 * prefetches draw their tiles with.
 */
interface ArtworkViewSettings {
    fun wallpaperViewSpec(): WallpaperViewSpec
}

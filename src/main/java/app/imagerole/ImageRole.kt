package app.imagerole

/**
 * What an image is shown as, which the image mappers hand to the image loading with its spec: an
 * artist's avatar, an exhibit or showcase picture, a wallpaper in a feed (single or one of a track)
 * and the three stacked layers of a collection preview, large or small; and a wallpaper downloaded
 * in high or standard definition.
 */
enum class ImageRole {
    ArtistMedium,
    Exhibit,
    Showcase,
    WallpaperFeedSingle,
    WallpaperFeedTrack,
    WallpaperCollectionLargeLayer0,
    WallpaperCollectionLargeLayer1,
    WallpaperCollectionLargeLayer2,
    WallpaperCollectionSmallLayer0,
    WallpaperCollectionSmallLayer1,
    WallpaperCollectionSmallLayer2,

    /** The two sizes a wallpaper is downloaded in (`wallpaper.download.WallpaperDownloader`). */
    DownloadableWallpaperHd,
    DownloadableWallpaperSd;

    /** The role's name, as the downloader's messages print it. */
    val key: String
        get() = name

    /**
     * The role's width over its height: an artist's avatar is square, an exhibit or showcase card
     * 3:2 (the carousel card's), a wallpaper the phone screen's 9:16.
     */
    val aspectRatio: Float
        get() = when (this) {
            ArtistMedium -> 1f
            Exhibit, Showcase -> 3f / 2f
            else -> 9f / 16f
        }
}

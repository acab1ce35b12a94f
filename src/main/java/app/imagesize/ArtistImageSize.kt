package app.imagesize

/** The sizes an artist's avatar is prefetched at (ArtistScreenController.shouldLoadArtistImages). */
enum class ArtistImageSize {
    ArtistSmall,
    ArtistMedium,
}

package app.section

/** Where an artist image is shown: in the home screen's artist row or on the artist screen. */
enum class ArtistSectionKind {
    HomeArtist,
    ArtistArtist,
}

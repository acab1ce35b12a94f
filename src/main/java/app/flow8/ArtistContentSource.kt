package app.flow8

/** Which content an ArtistScreenController prefetch follows; the tracked launch is named after it. */
enum class ArtistContentSource {
    Artist,
    Remix,
    Collection,
    Folder,
}

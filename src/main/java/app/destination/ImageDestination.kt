package app.destination

/**
 * The screen place an image is shown in (the mappers' origin of an item): an artist on the artist
 * screen, an artist of the all-artists list and of home onboarding, the wallpapers shown with
 * those two, an explore carousel highlight, the home feed's wallpapers, artists and collections,
 * the connections screen's artists and wallpapers, and the wallpaper showcase's pages.
 */
enum class ImageDestination {
    ArtistArtist,
    ArtistsArtist,
    ArtistsArtistWallpaper,
    HomeOnboardingArtist,
    HomeOnboardingArtistWallpaper,
    ExploreCarouselHighlight,
    HomeWallpaper,
    HomeArtist,
    HomeCollection,
    ConnectionsArtist,
    ConnectionsWallpaper,
    WallpaperShowcase,
}

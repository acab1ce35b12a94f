package testing

import app.bucket.viewmodel.ComponentFactory2
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.image.ImageSize
import app.media.MediaId
import app.navigation.WallpaperShowcaseScreenArgument
import app.remix.RemixFeed
import app.remix.RemixFeedSource
import app.remix.RemixFeedStore
import app.showcase2.WallpaperShowcaseViewModel
import org.koin.core.Koin

/** The remix `w~7` of artist `a1`, its download media 7 and 8 of [size], its preview [preview]. */
fun testWallpaper(size: ImageSize = ImageSize(1920, 1080), preview: WallpaperRemixPreviewImages = WallpaperRemixPreviewImages.Empty) = WallpaperRemixParallax(
    RemixId("w~7"), "Wallpaper w~7", "Set", ArtistId("a1"), CategoryId("c1"), false, false, TopColorShade.Dark,
    preview, WallpaperDownloadMedia(size, MediaId(7), MediaId(8)),
    listOf("w~7"), false, true,
)

/** The showcase of [wallpaper] as the app's view-model factory builds it, once the remix feed holds the wallpaper. */
fun openShowcase(koin: Koin, wallpaper: WallpaperRemixParallax): WallpaperShowcaseViewModel {
    (koin.get<RemixFeedSource>() as RemixFeedStore).updates.value = RemixFeed(listOf(wallpaper))
    return koin.get<ComponentFactory2>()
        .create(WallpaperShowcaseViewModel::class, WallpaperShowcaseScreenArgument(wallpaper.id), { null })
        as WallpaperShowcaseViewModel
}

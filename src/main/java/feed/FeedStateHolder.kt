package feed

import app.artist.Config
import app.artist.ScreenComposer
import app.artist.WallpaperViewStateMapper
import cursors.Cursor2

/** Holds the feed's state (DefinitionFactory kind 26), composed by [composer] from the [mapper]'s wallpaper states. */
class FeedStateHolder(
    val composer: ScreenComposer,
    val mapper: WallpaperViewStateMapper,
    val config: Config,
    val cursor: Cursor2,
)

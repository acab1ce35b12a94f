package app.playback

/**
 * The set-wallpaper button's click ([app.wallpaper3.SetWallpaperLambda]), chosen by [kind]: 5 hands
 * [action] the wallpaper [first] and its size [second] (`setWallpaper`); 4 hands it [second], the
 * finished download, and the wallpaper [first] (`setWallpaperWithDownloadState`).
 */
class PlaybackHandler(private val first: Any?, private val action: Function2<*, *, *>, private val second: Any?, private val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        4 -> (action as (Any?, Any?) -> Any?)(second, first)
        5 -> (action as (Any?, Any?) -> Any?)(first, second)
        else -> error("PlaybackHandler kind $kind is not written: no built caller uses it")
    }
}

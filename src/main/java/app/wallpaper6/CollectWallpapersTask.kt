/*
 * Collects the source's UI state flow into the shared WallpaperSink.
 */
package app.wallpaper6

suspend fun collectWallpapersTask(owner: WallpaperFlowProvider) {
    run {
        val flow = owner.source.uiState()
        flow.collect(WallpaperSink.INSTANCE)
    }
}

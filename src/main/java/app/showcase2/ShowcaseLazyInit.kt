package app.showcase2

import app.flow5.MappedFlow

/**
 * The showcase's lazily built flows: kind 0 the downloads' state (of the actions' downloader), kind 1
 * the screen's colour scheme (the fade colour as a dynamic colour, as the collection screen makes it;
 * the factory hands the fade colours in the showcase's `wallpaperDownloader` place).
 */
class ShowcaseLazyInit(private val viewModel: WallpaperShowcaseViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.wallpaperActions.downloader.downloadFlow
        else -> {
            val fade = viewModel.wallpaperDownloader.lightFadeBrush
            val colors = MappedFlow(fade, 6)
            viewModel.asState(colors, colors.map(fade.value), true)
        }
    }
}

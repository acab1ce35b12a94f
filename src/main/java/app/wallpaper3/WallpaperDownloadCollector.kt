/*
 * Starts a wallpaper download only when the network status is neither Disconnected nor
 * ConnectionNoInternet; in those two cases it emits Network2 on the view model's events and
 * returns.
 */
package app.wallpaper3

import app.flow3.SwitchCollector
import app.content.id.WallpaperRemixParallax
import errors.Network2
import network.ConnectionStatus
import resolution.WallpaperRequest

class WallpaperDownloadCollector(
	private val viewModel: WallpaperViewModel,
	private val wallpaper: WallpaperRemixParallax,
	private val request: WallpaperRequest,
) {

	suspend operator fun invoke() {
		// Every other status counts as connected.
		val isConnectedToInternet = viewModel.networkState.status.value !in listOf(
			ConnectionStatus.Disconnected,
			ConnectionStatus.ConnectionNoInternet,
		)

		if (!isConnectedToInternet) {
			viewModel.events.emit(Network2())
			return
		}

		viewModel.downloader.download(wallpaper, request, true).collect(SwitchCollector(viewModel, 17))
	}
}

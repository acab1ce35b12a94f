package mediaimage

import app.download2.NotificationChannels
import app.flow.session.ConnectivityMonitor
import app.grouping.groupSizedImages

/**
 * The media map repository's media-map store (the DI hands it in its [ConnectivityMonitor] slot):
 * the network state of [monitor], the media sizes of the media map [channels] last loaded; that map
 * is published as the [configProvider]'s configuration the sizes are resolved under.
 */
class MediaMapStore(
    private val channels: NotificationChannels,
    private val configProvider: MediaMapConfigProvider,
    monitor: ConnectivityMonitor,
) : ConnectivityMonitor by monitor {
    override fun getMediaSizes(sourceId: String?) =
        channels.cache?.also { configProvider.config.value = it }?.images?.groupSizedImages()
}

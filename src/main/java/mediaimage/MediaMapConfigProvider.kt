package mediaimage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the media map's configuration (the DI hands a `MediaMapper` in this slot of
 * [MediaImageRepository]): [config] is null until one is published, and the repository resolves no
 * image before it is.
 */
class MediaMapConfigProvider {
    val config: MutableStateFlow<Any?> = MutableStateFlow(null)
}

package app.profile

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether wallpaper audio is playing, as the profile screen watches it; starts not playing.
 */
class AudioStateRepository {
    val playbackMonitor = MutableStateFlow(false)
}

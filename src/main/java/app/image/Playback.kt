/*
 * Holds playback settings for a loaded media image, with a secondary constructor that turns a
 * seek-on-loop flag into a seek position.
 */
package app.image

import app.bucket.flow.WidgetUpdater

data class Playback(
    val seekToMillisOnLoop: Int?,
    val useAudio: Boolean,
    val pausePlayback: Boolean,
    val startPositionMillis: Int?,
    val playbackCallbacks: WidgetUpdater?,
) {
    /**
     * seekOnLoop true gives seekToMillisOnLoop 0, and false gives null; the other arguments pass
     * through unchanged.
     */
    constructor(
        seekOnLoop: Boolean,
        useAudio: Boolean,
        pausePlaying: Boolean,
        startPositionMillis: Int?,
        playbackCallbacks: WidgetUpdater?,
    ) : this(
        seekToMillisOnLoop = if (seekOnLoop) 0 else null,
        useAudio = useAudio,
        pausePlayback = pausePlaying,
        startPositionMillis = startPositionMillis,
        playbackCallbacks = playbackCallbacks
    )
}

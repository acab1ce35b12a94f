package app.overlay

import app.state.ActiveState

/**
 * An overlay shown over the whole app through the notifier: its [content] on [layer], with an
 * optional [scrimColor] behind it and an optional [key] (null: the defaults).
 */
data class GlobalOverlay(
    val layer: Any,
    val content: Any?,
    val scrimColor: Any?,
    val key: String?,
) : ActiveState()

package app.state

import app.flags.LoadingColors

/**
 * The loading overlay published through [Notifier.update] while a long step (a purchase launch)
 * runs: its colours and an optional title, message and progress, none of which a caller sets yet.
 */
data class LoadingState(
    val colors: LoadingColors,
    val title: String?,
    val message: String?,
    val progress: Float?,
) : ActiveState()

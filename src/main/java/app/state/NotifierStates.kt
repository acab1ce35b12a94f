package app.state

import overlay.GlobalOverlayViewState

/** The resting state of a [Notifier]: nothing is pending. */
data object IdleState : GlobalOverlayViewState

/** A pending state published through [Notifier.update]; each kind of event extends it. */
abstract class ActiveState : GlobalOverlayViewState

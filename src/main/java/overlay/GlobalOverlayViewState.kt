package overlay

/**
 * What the global overlay shows: the global-overlay [app.state.Notifier] holds one, its idle state
 * when nothing is pending, else the pending [app.state.ActiveState].
 */
interface GlobalOverlayViewState

package screenstate

/** The view state of the screen that is currently shown, as the root view state carries it. */
interface ScreenViewState

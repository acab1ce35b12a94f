package app.ads

/** The state of the app's ads; [Uninitialized] before they are set up. */
sealed interface AdState {
    object Uninitialized : AdState
}

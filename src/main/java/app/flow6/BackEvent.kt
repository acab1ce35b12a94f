package app.flow6

/** Asks the navigator to go back one screen. */
data object BackEvent : ScreenEvent()

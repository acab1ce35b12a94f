package app.flow6

/** The navigator's idle value: asks for nothing. */
data object NoEvent : ScreenEvent()

package app.ui.button

/** How a button shows and takes taps: enabled, or drawn disabled while still taking taps. */
enum class ButtonState {
    Default,
    DisabledWithClick,
}

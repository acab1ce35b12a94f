package app.flow6

/** A navigation request published to the navigator: [ToScreenEvent] asks for a screen. */
abstract class ScreenEvent

package logging

/** The log of the inline ads; NativeAdBinder keeps it as colorState. */
object AdLog

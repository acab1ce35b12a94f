package app.home

/** The home screen's parameters handed to its content and controls renderers; no member is read. */
interface HomeParams

package app.artist

/** The screen's layout measures, handed to the screens that lay out feeds; the root navigator only holds it. */
class LayoutMetrics

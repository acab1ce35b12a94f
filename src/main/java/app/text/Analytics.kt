package app.text

import app.artist.LayoutMetrics

/** The text analytics the DI builds over the window's [layoutMetrics] (BooleanConfigContinuation4 id 11). */
class Analytics(val layoutMetrics: LayoutMetrics)

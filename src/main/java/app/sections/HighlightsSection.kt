package app.sections

import app.highlights.Highlights

/**
 * A section showing the highlights carousel.
 */
data class HighlightsSection(
    val highlights: Highlights,
)

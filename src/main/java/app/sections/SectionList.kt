package app.sections

/**
 * The artist screen's sections, in the order they are shown.
 */
data class SectionList(
    val items: List<Any?>,
)

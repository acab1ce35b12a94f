package app.feed.render

/**
 * Marker for the layout/appearance settings that go with a [ViewState] (sizes, spacing, shape).
 */
interface ViewSpec

package app.feed.render

/**
 * Marker for an event a view sends to its event sink (clicks, toggles, scroll updates...).
 */
interface ViewEvent

package app.ui.spec

import app.feed.render.ViewEvent

/**
 * The event a view sends when it carries nothing of its own: the sign-in button's click.
 */
data object DefaultEvent : ViewEvent

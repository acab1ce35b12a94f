package progress

import app.feed.render.ViewEvent

/**
 * A tab section that shows progress rather than a plan; the tabs' pager reports it to the screen's
 * event sink when its page is shown (`app.artwork.StateCollector` kind 6).
 */
interface ProgressSection : ViewEvent

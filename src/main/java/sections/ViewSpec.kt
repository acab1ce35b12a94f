package sections

import app.highlights.Highlights

/** A section of the explore feed that shows a highlights carousel. */
interface ViewSpec : feed.FeedItem {
    val highlights: Highlights
}

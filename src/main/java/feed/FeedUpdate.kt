package feed

/** One update of the feed: its [items] (null when the update carries none). */
class FeedUpdate(@JvmField val items: List<FeedItem>?)

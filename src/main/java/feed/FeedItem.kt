package feed

/** An item of a feed update; the explore header pages its [PlainItem]s and [LinkItem]s. */
interface FeedItem

/** A feed item shown as it is. */
class PlainItem : FeedItem

/** A feed item that opens something else when tapped. */
class LinkItem : FeedItem

package ads

/** An inline ad placed in a feed ([adview.FeedAdViewState]); no member of it is read. */
interface InlineAdItem

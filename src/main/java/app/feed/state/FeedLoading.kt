package app.feed.state

/** The feed's state while its content loads (the loaded state is [FeedData]). */
data object FeedLoading : FeedState()

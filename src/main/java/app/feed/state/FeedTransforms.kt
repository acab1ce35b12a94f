package app.feed.state

/** The feed view model's starting state, held until its two sources have both given a value. */
object FeedTransforms {
    @JvmField
    val DEFAULT: FeedState = FeedLoading
}

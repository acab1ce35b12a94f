package app.feed.scroll

/** The way a feed is being scrolled. */
enum class ScrollDirection {
    UP,
    DOWN,
}

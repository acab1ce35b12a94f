package app.feed.mapping

/** What FeedMapper reads from its owner: the mapper from network content to the app's models. */
interface ProtoWriter {
    val mapper: ContentMapper
}

/*
 * Carries both FeedViewViewSpec flags as nullable Boolean values.
 */
package app.feed

data class FeedViewViewSpecDefault(
    override val useMaxItemSpan: Boolean?,
    override val useZeroFeedPadding: Boolean?
) : FeedViewViewSpec

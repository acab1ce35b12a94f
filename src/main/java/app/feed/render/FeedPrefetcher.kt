/*
 * Declares FeedPrefetcher, a memberless class whose instances carry no state.
 */
package app.feed.render

class FeedPrefetcher

/*
 * Declares FeedAdapterFactory, a class with no body, so its instances hold no state.
 */
package app.feed.render

class FeedAdapterFactory

/*
 * Declares FeedRenderer, a class with no body, fields or methods.
 */
package app.feed.render

class FeedRenderer

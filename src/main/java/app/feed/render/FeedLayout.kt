/*
 * Declares FeedLayout, a class with no members, fields or constructor parameters.
 */
package app.feed.render

class FeedLayout

/*
 * Declares FeedEndpoint, a class built with no arguments and holding nothing.
 */
package app.endpoint

class FeedEndpoint

/*
 * An empty final class; its implicit constructor takes no arguments at all.
 */
package app.image

class ImageFetcher

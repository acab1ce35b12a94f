/*
 * Declares an empty final class with no state, fields or methods.
 */
package app.image

class ImageCache

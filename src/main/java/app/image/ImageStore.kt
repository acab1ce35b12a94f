/*
 * An empty final class with no fields, so instances hold no state.
 */
package app.image

class ImageStore

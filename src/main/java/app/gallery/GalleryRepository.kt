/*
 * Declares a class with an empty body, so it has no state to keep.
 */
package app.gallery

class GalleryRepository

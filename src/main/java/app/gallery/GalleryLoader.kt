/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package app.gallery

class GalleryLoader

/*
 * Declares a memberless final class; instances compare only by identity here.
 */
package app.image

class ImageResizer

/*
 * Declares BitmapDecoder as a class with no members, arguments or behaviour.
 */
package app.image

class BitmapDecoder
